package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for parking wallet and credit, vehicle IU, refer & earn, promo code and games (issue 16). */
final class ParkingArea implements BackendServer.Area {
    private final BackendServer server;

    ParkingArea(BackendServer server) {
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
