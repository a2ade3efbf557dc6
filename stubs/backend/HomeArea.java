package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for home feed, mall filter, notifications, push and deep links (issue 14). */
final class HomeArea implements BackendServer.Area {
    private final BackendServer server;

    HomeArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "POST /cms/get-game-data":   // the ongoing game (seed "game")
                return BackendServer.cms(server.withBase(server.seed.get("game")));
            default:
                return null;
        }
    }
}
