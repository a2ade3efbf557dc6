package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for sign up in four steps (issue 13). */
final class SignupArea implements BackendServer.Area {
    private final BackendServer server;

    SignupArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "POST /crm/api/services/app/MemberAccount/IsEmailAvailable":   // a member's email is refused
                for (com.google.gson.JsonElement e : server.seed.getAsJsonArray("members")) {
                    if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(request.get("email").getAsString())) {
                        return BackendServer.crmError(400, "This email address is already registered.");
                    }
                }
                return BackendServer.crm(new com.google.gson.JsonPrimitive(true));
            default:
                return null;
        }
    }
}
