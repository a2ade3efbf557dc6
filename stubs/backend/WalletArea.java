package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
            case "POST /cms/get-crm-voucher-data":
                return crmVoucherData(request);
            case "POST /cms/review-events":
                return reviewEvent(request, member);
            default:
                return null;
        }
    }

    /** The CRM's voucher types of the codes asked for (CMS envelope round the CRM's list answer). */
    private BackendServer.Reply crmVoucherData(JsonObject request) {
        JsonArray codes = request.has("VoucherTypeCodes") ? request.getAsJsonArray("VoucherTypeCodes") : new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("crm_vouchers")) {
            if (codes.contains(e.getAsJsonObject().get("code"))) {
                items.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("totalCount", items.size());
        result.addProperty("success", true);
        return BackendServer.cms(result);
    }

    /** Records the member's review event; Play's review popup is not asked for. */
    private BackendServer.Reply reviewEvent(JsonObject request, String member) {
        synchronized (server) {
            if (!server.seed.has("review_events")) {
                server.seed.add("review_events", new JsonArray());
            }
            JsonObject event = new JsonObject();
            event.addProperty("memberID", member);
            event.add("action", request.get("action"));
            server.seed.getAsJsonArray("review_events").add(event);
        }
        JsonObject result = new JsonObject();
        result.addProperty("displayReviewPopup", false);
        return BackendServer.cms(result);
    }
}
