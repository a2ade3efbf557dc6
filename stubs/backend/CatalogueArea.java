package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for catalogue, campaign detail, favourites, redeem, buy and pay, orders and malls (issue 19). */
final class CatalogueArea implements BackendServer.Area {
    private final BackendServer server;

    CatalogueArea(BackendServer server) {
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
