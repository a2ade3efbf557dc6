package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for transaction history, receipt detail, gift cancel and receipt upload (issue 18). */
final class ActivitiesArea implements BackendServer.Area {
    private final BackendServer server;

    ActivitiesArea(BackendServer server) {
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
