package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for account tab, member QR, profile edits, settings, delete account and contact us (issue 17). */
final class AccountArea implements BackendServer.Area {
    private final BackendServer server;

    AccountArea(BackendServer server) {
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
