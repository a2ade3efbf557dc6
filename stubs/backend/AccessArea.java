package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The backend's endpoints for launch, log in, Facebook, guest, help and forgot password. */
public final class AccessArea implements BackendServer.Area {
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
            case "POST /crm/api/MemberTokenAuth/ExternalAuthenticate":   // ExternalLoginRequest: a Facebook user and the token Facebook gave
                return externalAuthenticate(request.get("providerKey").getAsString(), request.get("providerAccessCode").getAsString());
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
            case "POST /crm/api/services/app/MemberAccount/ResetPassword":   // ForgotPasswordRequest: channel and identifier
                return resetPassword(request.get("identifier").getAsString().trim());
            case "POST /cms/logout":   // the member's sessions end
                synchronized (server) {
                    server.tokens.values().removeIf(id -> member != null && member.equals(id));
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

    /** A Facebook sign-in: Facebook gave this token to this user, and a member has the user linked (at sign-up or in Link accounts). */
    private BackendServer.Reply externalAuthenticate(String providerKey, String accessToken) {
        if (providerKey.equals(server.externalTokens.get("Facebook " + accessToken))) {
            for (JsonElement e : server.seed.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                for (JsonElement login : m.has("memberLogins") ? m.getAsJsonArray("memberLogins") : new com.google.gson.JsonArray()) {
                    if (providerKey.equals(login.getAsJsonObject().get("providerKey").getAsString())) {
                        return BackendServer.crm(session(m));
                    }
                }
            }
        }
        return BackendServer.crmError(400, "This Facebook account is not linked to a member.");
    }

    /**
     * Tells the backend that the member has this Facebook user linked and that Facebook gave the user
     * this access token, as Facebook's servers would vouch for it. Only a test calls this.
     */
    public static void knowFacebookSignIn(BackendServer server, String memberId, String facebookUserId, String accessToken) {
        synchronized (server) {
            server.knowExternalToken("Facebook", accessToken, facebookUserId);
            new AccountArea(server).link(memberId, "Facebook", facebookUserId);
        }
    }

    /** A reset link goes to the member with this e-mail address (or mobile number). */
    private BackendServer.Reply resetPassword(String identifier) {
        for (JsonElement e : server.seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!identifier.isEmpty() && (m.get("email").getAsString().equalsIgnoreCase(identifier)
                    || m.get("mobileNo").getAsString().replace("+65", "").trim().equals(identifier.replace("+65", "").trim()))) {
                m.addProperty("passwordResetRequested", true);
                return BackendServer.crm(null);
            }
        }
        return BackendServer.crmError(500, "No member is registered with " + identifier);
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
