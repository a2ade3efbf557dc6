package backend;

import com.google.gson.JsonElement;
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
            case "POST /crm/api/MemberTokenAuth/Authenticate":   // mobile number (or email) and password
                return authenticate(request.get("userNameOrEmailAddress").getAsString(), request.get("password").getAsString());
            case "GET /cms/get-header-token": {   // the CMS session of the signed-in member (or of a guest)
                JsonObject result = new JsonObject();
                result.addProperty("headerToken", server.issueToken(member));
                return BackendServer.cms(result);
            }
            case "PUT /crm/api/services/app/Membership/UpdateDeviceInfo":   // the member's phone, for push messages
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

    private BackendServer.Reply authenticate(String userName, String password) {
        String mobile = userName.replace("+65", "").trim();
        for (JsonElement e : server.seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            boolean named = m.get("email").getAsString().equalsIgnoreCase(userName)
                    || m.get("mobileNo").getAsString().replace("+65", "").trim().equals(mobile);
            if (named && m.get("password").getAsString().equals(password)) {
                return BackendServer.crm(session(m));
            }
        }
        return BackendServer.crmError(400, "Invalid user name or password");
    }

    /** A login's answer (LoginResponse.result): a bearer token the server now knows the member by. */
    private JsonObject session(JsonObject m) {
        String id = m.get("memberID").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", server.issueToken(id));
        result.addProperty("expireInSeconds", 86400);
        result.addProperty("memberId", id);
        result.addProperty("userName", m.get("email").getAsString());
        return result;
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
