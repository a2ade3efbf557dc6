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
            default:
                return null;
        }
    }
}
