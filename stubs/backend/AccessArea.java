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
                        : BackendServer.crm(server.findMember(member).get("card"));
            default:
                return null;
        }
    }
}
