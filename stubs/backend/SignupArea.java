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
            default:
                return null;
        }
    }
}
