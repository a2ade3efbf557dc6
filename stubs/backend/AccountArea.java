package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

/** The backend's endpoints for account tab, member QR, profile edits, settings, delete account and contact us. */
final class AccountArea implements BackendServer.Area {
    private static final String CRM = "/crm/api/services/app/";
    private final BackendServer server;

    AccountArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /cms/get-account-menu":   // the menu and tier cards of the account tab
                return BackendServer.cms(server.withBase(server.seed.get("account_menu")));
            case "GET /cms/get-interests":      // the interest categories, the member's own ticked
                return BackendServer.cms(interests(member));
            case "POST " + CRM + "Communications/ContactUs":   // guests write in too
                return contactUs(request, member);
            case "POST /cms/update-interests":
            case "POST " + CRM + "Membership/GenerateSecureMemberQRCode":
            case "PUT " + CRM + "Membership/UpdateProfile":
            case "POST " + CRM + "Membership/ChangePassword":
            case "GET " + CRM + "Membership/GetExternalAuthBindings":
            case "POST " + CRM + "Membership/ExternalAuthBinding":
            case "POST " + CRM + "Membership/MembershipCancellation":
                return member == null ? BackendServer.crmError(401, "Current user did not login to the application!")
                        : memberCall(call, request, member);
            default:
                return null;
        }
    }

    private BackendServer.Reply memberCall(String call, JsonObject request, String member) {
        switch (call) {
            case "POST /cms/update-interests":
                server.findMember(member).add("cmsInterests", request.getAsJsonArray("interestGroupLists"));
                return new BackendServer.Reply(200, BackendServer.cmsMessage("Interests updated"));
            case "POST " + CRM + "Membership/GenerateSecureMemberQRCode":
                return qrCode(member);
            case "PUT " + CRM + "Membership/UpdateProfile":
                return updateProfile(request, member);
            case "POST " + CRM + "Membership/ChangePassword":
                return changePassword(request, member);
            case "GET " + CRM + "Membership/GetExternalAuthBindings":
                return BackendServer.crm(logins(member));
            case "POST " + CRM + "Membership/ExternalAuthBinding":
                return bind(request, member);
            default:
                return cancel(member);
        }
    }

    private JsonArray interests(String member) {
        JsonArray groups = member == null ? new JsonArray() : server.findMember(member).getAsJsonArray("interestGroupLists");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("interests")) {
            JsonObject interest = server.withBase(e).getAsJsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("name", interest.get("categ_name").getAsString());
            interest.addProperty("is_checked", groups.contains(name));
            out.add(interest);
        }
        return out;
    }

    /** A new secure code each time, kept as the member's current one. */
    private BackendServer.Reply qrCode(String member) {
        JsonObject card = server.findMember(member).getAsJsonObject("card");
        String code = "BMQR-" + card.get("cardNo").getAsString() + "-" + UUID.randomUUID().toString().substring(0, 8);
        server.findMember(member).addProperty("memberQrCode", code);
        JsonObject result = new JsonObject();
        result.addProperty("qrCode", code);
        return BackendServer.crm(result);
    }

    private BackendServer.Reply updateProfile(JsonObject request, String member) {
        JsonObject profile = server.findMember(member);
        String email = request.has("email") ? request.get("email").getAsString() : "";
        for (JsonElement e : server.seed.getAsJsonArray("members")) {
            JsonObject other = e.getAsJsonObject();
            if (other != profile && other.get("email").getAsString().equalsIgnoreCase(email)) {
                return BackendServer.crmError(400, "The email address is already in use.");
            }
        }
        if (!email.isEmpty()) {
            profile.addProperty("email", email);
        }
        if (request.has("smsSubscription")) {
            profile.add("smsSubscription", request.get("smsSubscription"));
        }
        if (request.has("mailingSubscriptions")) {
            profile.add("mailingLists", request.get("mailingSubscriptions"));
        }
        if (request.has("interestGroupLists")) {
            profile.add("interestGroupLists", request.get("interestGroupLists"));
        }
        if (request.has("dob") && !request.get("dob").isJsonNull()) {
            profile.add("dob", request.get("dob"));
        }
        return BackendServer.crm(server.profile(member));
    }

    private BackendServer.Reply changePassword(JsonObject request, String member) {
        JsonObject profile = server.findMember(member);
        if (!profile.get("password").getAsString().equals(request.get("currentPassword").getAsString())) {
            return BackendServer.crmError(200, "Your current password is incorrect.");   // ChangePasswordRepository reads only onSuccess
        }
        profile.add("password", request.get("newPassword"));
        return BackendServer.crm(null);
    }

    private JsonObject logins(String member) {
        JsonObject profile = server.findMember(member);
        if (!profile.has("memberLogins")) {
            profile.add("memberLogins", new JsonArray());
        }
        JsonObject result = new JsonObject();
        result.add("memberLogins", profile.get("memberLogins"));
        return result;
    }

    /** Binds a provider account whose access token the backend was told of. */
    private BackendServer.Reply bind(JsonObject request, String member) {
        String provider = request.get("authProvider").getAsString();
        String key = request.get("providerKey").getAsString();
        if (!key.equals(server.externalTokens.get(provider + " " + request.get("providerAccessCode").getAsString()))) {
            return BackendServer.crmError(400, "The " + provider + " sign-in could not be verified.");
        }
        link(member, provider, key);
        return BackendServer.crm(null);
    }

    /** The provider's account joins the member's logins (what GetExternalAuthBindings lists). */
    void link(String member, String provider, String key) {
        JsonObject login = new JsonObject();
        login.addProperty("loginProvider", provider);
        login.addProperty("providerDisplayName", provider);
        login.addProperty("providerKey", key);
        logins(member).getAsJsonArray("memberLogins").add(login);
    }

    /** The membership ends: the member and the member's sessions are gone, so a login is refused. */
    private BackendServer.Reply cancel(String member) {
        synchronized (server) {
            server.seed.getAsJsonArray("members").remove(server.findMember(member));
            server.tokens.values().removeIf(member::equals);
        }
        return BackendServer.crm(new com.google.gson.JsonPrimitive(true));
    }

    private BackendServer.Reply contactUs(JsonObject request, String member) {
        if (!server.seed.has("enquiries")) {
            server.seed.add("enquiries", new JsonArray());
        }
        JsonObject enquiry = request.deepCopy();
        enquiry.addProperty("memberID", member);
        server.seed.getAsJsonArray("enquiries").add(enquiry);
        return BackendServer.crm(null);
    }
}
