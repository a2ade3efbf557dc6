package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for launch, log in, Facebook, guest, help and forgot password (issue 12). */
final class AccessArea implements BackendServer.Area {
    private final BackendServer server;

    AccessArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetCard":   // the member's card: number, tier, status, points
                return member == null ? BackendServer.crmError(401, "Current user did not login to the application!")
                        : BackendServer.crm(card(member));
            case "PUT /crm/api/services/app/Membership/UpdateDeviceInfo":   // the device the member's pushes go to
                if (member == null) {
                    return BackendServer.crmError(401, "Current user did not login to the application!");
                }
                server.findMember(member).add("device", request);
                return BackendServer.crm(null);
            case "POST /cms/logout":   // the member's sessions end
                synchronized (server) {
                    server.tokens.values().removeIf(id -> id.equals(member));
                }
                return BackendServer.cms(null);
            default:
                return null;
        }
    }

    /** The card; without reward cycles of its own, its whole balance is one cycle that expires with the card. */
    private JsonObject card(String member) {
        JsonObject card = server.findMember(member).getAsJsonObject("card").deepCopy();
        if (!card.has("rewardCycleLists")) {
            JsonObject cycle = new JsonObject();
            cycle.add("pointsBALValue", card.get("totalPointsBalance"));
            cycle.add("pointsExpiringDate", card.get("expiryDate"));
            cycle.add("cycEndDate", card.get("expiryDate"));
            cycle.addProperty("pointsType", "SFE");
            com.google.gson.JsonArray cycles = new com.google.gson.JsonArray();
            cycles.add(cycle);
            card.add("rewardCycleLists", cycles);
        }
        return card;
    }
}
