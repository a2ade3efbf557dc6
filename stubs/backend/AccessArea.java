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
                        : BackendServer.crm(server.findMember(member).get("card"));
            case "POST /crm/api/MemberTokenAuth/Authenticate":   // LoginRequest: the mobile number (no "+65 ") and password
                return authenticate(request);
            case "POST /crm/api/MemberTokenAuth/ExternalAuthenticate":   // ExternalLoginRequest: a provider's token of a member
                return externalAuthenticate(request);
            case "GET /cms/get-header-token": {   // the session's header token: the member's, or a guest's
                JsonObject result = new JsonObject();
                result.addProperty("headerToken", member == null ? server.issueGuestToken() : server.issueToken(member));
                return BackendServer.cms(result);
            }
            case "PUT /crm/api/services/app/Membership/UpdateDeviceInfo":   // UpdateDeviceInfoRequest: the device that gets pushes
                if (member == null) {
                    return BackendServer.crmError(401, "Current user did not login to the application!");
                }
                server.findMember(member).add("device", request);
                return BackendServer.crm(null);
            case "POST /crm/api/services/app/MemberAccount/ResetPassword":   // ForgotPasswordRequest: channel and identifier
                return resetPassword(request);
            default:
                return null;
        }
    }

    private BackendServer.Reply authenticate(JsonObject request) {
        JsonObject found = memberBy("mobileNo", digits(string(request, "userNameOrEmailAddress")));
        if (found == null || !found.get("password").getAsString().equals(string(request, "password"))) {
            return BackendServer.crmError(500, "Invalid mobile number or password");
        }
        return BackendServer.crm(accessToken(found));
    }

    private BackendServer.Reply externalAuthenticate(JsonObject request) {
        for (JsonElement e : server.seed.getAsJsonArray("externalLogins")) {
            JsonObject login = e.getAsJsonObject();
            if (login.get("authProvider").getAsString().equals(string(request, "authProvider"))
                    && login.get("providerKey").getAsString().equals(string(request, "providerKey"))) {
                return BackendServer.crm(accessToken(server.findMember(login.get("memberID").getAsString())));
            }
        }
        return BackendServer.crmError(500, "This Facebook account is not linked to a member");
    }

    private BackendServer.Reply resetPassword(JsonObject request) {
        String identifier = string(request, "identifier").trim();
        JsonObject found = memberBy("email", identifier);
        if (found == null) {
            found = memberBy("mobileNo", digits(identifier));
        }
        if (found == null) {
            return BackendServer.crmError(500, "No member is registered with " + identifier);
        }
        found.addProperty("passwordResetRequested", true);
        return BackendServer.crm(null);
    }

    /** LoginResponse's result: an access token that the CRM then knows the member by. */
    private JsonObject accessToken(JsonObject member) {
        String memberId = member.get("memberID").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", server.issueToken(memberId));
        result.addProperty("expireInSeconds", 86400);
        result.addProperty("memberId", memberId);
        result.addProperty("userName", member.get("email").getAsString());
        return result;
    }

    private JsonObject memberBy(String field, String value) {
        for (JsonElement e : server.seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String stored = m.get(field).getAsString();
            if (!value.isEmpty() && (field.equals("mobileNo") ? digits(stored).endsWith(value) : stored.equalsIgnoreCase(value))) {
                return m;
            }
        }
        return null;
    }

    private static String digits(String text) {
        String d = text.replaceAll("\\D", "");
        return d.length() > 8 ? d.substring(d.length() - 8) : d;
    }

    private static String string(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : "";
    }
}
