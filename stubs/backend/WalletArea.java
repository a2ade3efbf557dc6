package backend;

import com.google.gson.JsonObject;

/** The backend's endpoints for wallet tab, voucher wallet, use vouchers and e-gifts (issue 15). */
final class WalletArea implements BackendServer.Area {
    private final BackendServer server;

    WalletArea(BackendServer server) {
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
