package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The backend's endpoints for wallet tab, voucher wallet, use vouchers and e-gifts (issue 15). */
final class WalletArea implements BackendServer.Area {
    private final BackendServer server;

    WalletArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetAllRewards":
                return member == null ? signedOut() : BackendServer.crm(allRewards(member, request));
            default:
                return null;
        }
    }

    private static BackendServer.Reply signedOut() {
        return BackendServer.crmError(401, "Current user did not login to the application!");
    }

    /** The member's vouchers of the "rewards" seed key, in the entries of their JsonObject. */
    synchronized List<JsonObject> vouchers(String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("rewards")) {
            if (member.equals(text(e.getAsJsonObject(), "memberID"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static String state(JsonObject voucher) {
        if (!text(voucher, "voucherUsedOn").isEmpty()) {
            return "redeemed";
        }
        String to = text(voucher, "validTo");
        return !to.isEmpty() && LocalDateTime.parse(to).isBefore(LocalDateTime.now()) ? "expired" : "active";
    }

    /**
     * GetAllRewards: Filter "1" the unused (active) vouchers, "2" the used, "4" the expired; VoucherTypeFilter a
     * comma list of types ("Cash", "Deals,Rewards"; empty: all); SkipCount and MaxResultCount page the
     * chosen list. The totals count the whole list.
     */
    private JsonObject allRewards(String member, JsonObject request) {
        String filter = text(request, "Filter");
        String wanted = filter.equals("2") ? "redeemed" : filter.equals("4") ? "expired" : "active";
        List<String> types = text(request, "VoucherTypeFilter").isEmpty() ? List.of()
                : Arrays.asList(text(request, "VoucherTypeFilter").split(","));
        int skip = request.has("SkipCount") ? request.get("SkipCount").getAsInt() : 0;
        int max = request.has("MaxResultCount") ? request.get("MaxResultCount").getAsInt() : 10;
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject voucher : vouchers(member)) {
            if (state(voucher).equals(wanted) && (types.isEmpty() || types.contains(text(voucher, "type")))) {
                if (total >= skip && list.size() < max) {
                    JsonObject item = voucher.deepCopy();
                    item.remove("memberID");
                    list.add(item);
                }
                total++;
            }
        }
        JsonObject result = new JsonObject();
        for (String state : List.of("active", "expired", "redeemed", "voided")) {
            result.add(state + "VoucherLists", state.equals(wanted) ? list : new JsonArray());
            result.addProperty("total" + Character.toUpperCase(state.charAt(0)) + state.substring(1) + "VoucherCount",
                    state.equals(wanted) ? total : 0);
        }
        return result;
    }
}
