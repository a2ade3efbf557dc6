package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The backend's endpoints for parking wallet and credit, vehicle IU, refer & earn, promo code and games (issue 16). */
final class ParkingArea implements BackendServer.Area {
    private final BackendServer server;

    ParkingArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetIU":   // the member's vehicles (seed "vehicles")
                return member == null ? BackendServer.crmError(401, "Current user did not login to the application!")
                        : BackendServer.crm(iuList(member));
            default:
                return null;
        }
    }

    private JsonObject iuList(String member) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("memberID").getAsString().equals(member)) {
                JsonObject iu = e.getAsJsonObject().deepCopy();
                iu.remove("memberID");
                list.add(iu);
            }
        }
        JsonObject result = new JsonObject();
        result.add("iuLists", list);
        return result;
    }
}
