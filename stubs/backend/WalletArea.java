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
            case "POST /crm/api/services/app/Membership/CarParkBalanceEnquiry":   // the member's parking credit (seed "parking", issue 16)
                return member == null ? BackendServer.crmError(401, "Current user did not login to the application!")
                        : BackendServer.crm(parkingCredit(member));
            case "POST /cms/review-events":   // each review event is kept; the review popup is due at the member's third
                return member == null ? new BackendServer.Reply(401, BackendServer.cmsMessage("Current user did not login to the application!"))
                        : BackendServer.cms(reviewEvent(request, member));
            default:
                return null;
        }
    }

    private synchronized JsonObject parkingCredit(String member) {
        JsonObject parking = server.seed.has("parking") ? server.seed.getAsJsonObject("parking") : new JsonObject();
        JsonArray rebates = parking.has(member) ? parking.getAsJsonObject(member).getAsJsonArray("rebateBalanceInfoList") : new JsonArray();
        double total = 0;
        for (JsonElement e : rebates) {
            total += e.getAsJsonObject().get("carParkRebateInfoBalance").getAsDouble();
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("asAtDate", java.time.LocalDateTime.now().withNano(0).toString());
        balance.addProperty("balance", total);
        balance.addProperty("type", "CarParkRebate");
        JsonArray balances = new JsonArray();
        balances.add(balance);
        JsonObject result = new JsonObject();
        result.add("balanceInfoList", balances);
        result.add("rebateBalanceInfoList", rebates.deepCopy());
        return result;
    }

    private synchronized JsonObject reviewEvent(JsonObject request, String member) {
        if (!server.seed.has("review_events")) {
            server.seed.add("review_events", new JsonObject());
        }
        JsonObject all = server.seed.getAsJsonObject("review_events");
        if (!all.has(member)) {
            all.add(member, new JsonArray());
        }
        JsonArray events = all.getAsJsonArray(member);
        events.add(request.has("action") ? request.get("action").getAsString() : "");
        JsonObject result = new JsonObject();
        result.addProperty("displayReviewPopup", events.size() == 3);
        return result;
    }
}
