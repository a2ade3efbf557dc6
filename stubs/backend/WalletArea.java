package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The backend's endpoints for wallet tab, voucher wallet, use vouchers and e-gifts. */
final class WalletArea implements BackendServer.Area {
    private final BackendServer server;

    WalletArea(BackendServer server) {
        this.server = server;
        server.joinTexts("wallet_texts");
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetAllRewards":
                return member == null ? signedOut() : BackendServer.crm(allRewards(member, request));
            case "POST /crm/api/services/app/Membership/CarParkBalanceEnquiry":
                return member == null ? signedOut() : BackendServer.crm(carparkBalance(member));
            case "GET /crm/api/services/app/LuckyDip/GetGameInfo":
                return member == null ? signedOut() : gameInfo(member, request);
            case "POST /cms/get-crm-voucher-data":
                return BackendServer.cms(crmVoucherData(request));
            case "POST /cms/get-reward-from-cms-code":
                return BackendServer.cms(server.withBase(voucherImages(request)));
            case "GET /cms/get-gift-voucher-template-data":
                return BackendServer.cms(server.withBase(server.seed.get("gift_designs")));
            case "POST /crm/api/services/app/Membership/UtilizeRewards":
                return member == null ? signedOut() : utilize(member, request);
            case "POST /crm/api/services/app/Evoucher/GiftEvoucher":
                return member == null ? signedOut() : gift(member, request);
            case "POST /crm/api/services/app/Evoucher/RedeemGiftedEvoucher":
                return member == null ? signedOut() : redeemGift(member, request);
            case "POST /cms/review-events":
                return member == null ? BackendServer.crmError(401, "Current user did not login to the application!")
                        : BackendServer.cms(reviewEvent(member, request));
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

    /** The member's parking credit (seed "parking", kept by the parking endpoints); balanceInfoList totals the unexpired ones. */
    private synchronized JsonObject carparkBalance(String member) {
        JsonObject parking = server.seed.getAsJsonObject("parking");
        JsonArray rebates = parking.has(member) ? parking.getAsJsonObject(member).getAsJsonArray("rebateBalanceInfoList") : new JsonArray();
        double total = 0;
        for (JsonElement e : rebates) {
            JsonObject rebate = e.getAsJsonObject();
            if (LocalDateTime.parse(text(rebate, "carParkRebateInfoExpiryDate")).isAfter(LocalDateTime.now())) {
                total += rebate.get("carParkRebateInfoBalance").getAsDouble();
            }
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("asAtDate", LocalDateTime.now().withNano(0).toString());
        balance.addProperty("balance", total);
        balance.addProperty("type", "CarParkRebate");
        JsonArray balances = new JsonArray();
        balances.add(balance);
        JsonObject result = new JsonObject();
        result.add("balanceInfoList", balances);
        result.add("rebateBalanceInfoList", rebates.deepCopy());
        return result;
    }

    /** LuckyDip/GetGameInfo: the member's chances in the lucky dip the seed's "game" names. */
    private BackendServer.Reply gameInfo(String member, JsonObject request) {
        JsonObject game = server.seed.getAsJsonObject("game");
        if (!text(request, "LuckyDipId").equals(text(game, "lucky_dip_id"))) {
            return BackendServer.crmError(400, "Lucky dip not found.");
        }
        JsonObject dip = null;   // the lucky dip of PlayGame, whose chances it uses up
        for (JsonElement e : server.seed.getAsJsonArray("lucky_dips")) {
            if (text(e.getAsJsonObject(), "id").equals(text(game, "lucky_dip_id"))) {
                dip = e.getAsJsonObject();
            }
        }
        JsonObject chances = dip == null ? new JsonObject() : dip.getAsJsonObject("chances");
        JsonObject result = new JsonObject();
        result.addProperty("id", game.get("lucky_dip_id").getAsInt());
        result.addProperty("code", text(game, "game_code"));
        result.addProperty("availableChances", chances.has(member) ? chances.get(member).getAsInt() : 0);
        result.addProperty("chanceValueTypeCode", dip == null ? "" : text(dip, "chanceValueTypeCode"));
        result.add("prizeConfigs", dip == null ? new JsonArray() : dip.get("prizeConfigs").deepCopy());
        return BackendServer.crm(result);
    }

    private static List<String> codes(JsonObject request, String key) {
        List<String> codes = new ArrayList<>();
        if (request.has(key) && request.get(key).isJsonArray()) {
            request.getAsJsonArray(key).forEach(c -> codes.add(c.getAsString()));
        }
        return codes;
    }

    /** get-crm-voucher-data: the CRM's data (limits, counts, terms) of the asked voucher types. */
    private JsonObject crmVoucherData(JsonObject request) {
        List<String> codes = codes(request, "VoucherTypeCodes");
        JsonArray items = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("voucher_types")) {
            JsonObject type = e.getAsJsonObject();
            if (codes.contains(text(type, "code"))) {
                JsonObject item = new JsonObject();
                for (String key : List.of("code", "name", "type", "typeValue", "description", "tnC", "redemptionLimit",
                        "lifeTimeRedemptionLimit", "currentRedeemedCount", "lifetimeRedeemedCount", "redemptionLimitPeriodType",
                        "sellingPrice", "voucherRedemptionValue", "pointUsageType", "quantity", "issuanceLimit",
                        "lifeTimeIssuanceLimit", "lifetimeIssuedCount", "currentIssuedCount", "issuanceLimitPeriodType")) {
                    if (type.has(key)) {
                        item.add(key, type.get(key));
                    }
                }
                item.addProperty("isRedeemable", true);
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("totalCount", items.size());
        result.addProperty("success", true);
        return result;
    }

    /** get-reward-from-cms-code: the CMS's image, terms and campaign of each asked voucher type, in the order asked. */
    private JsonArray voucherImages(JsonObject request) {
        JsonArray out = new JsonArray();
        for (String code : codes(request, "type_code")) {
            for (JsonElement e : server.seed.getAsJsonArray("voucher_types")) {
                JsonObject type = e.getAsJsonObject();
                if (code.equals(text(type, "code"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type_code", code);
                    for (String key : List.of("campaign_image", "voucher_terms_conditions", "ref_table_rec_slug", "ref_table_id")) {
                        item.add(key, type.get(key));
                    }
                    item.addProperty("is_voucher_detail_show", true);
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** The member's active voucher of that number, or null. */
    private JsonObject ownActive(String member, String voucherNo) {
        for (JsonObject voucher : vouchers(member)) {
            if (text(voucher, "voucherNo").equals(voucherNo) && state(voucher).equals("active")) {
                return voucher;
            }
        }
        return null;
    }

    /** UtilizeRewards: marks the vouchers used at the outlet the merchant's QR code names; all or none. */
    private synchronized BackendServer.Reply utilize(String member, JsonObject request) {
        List<String> nos = codes(request, "voucherNo");
        if (nos.isEmpty() || text(request, "outletCode").isEmpty()) {
            return BackendServer.crmError(400, "Please select a voucher and scan the outlet's QR code.");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String no : nos) {
            JsonObject voucher = ownActive(member, no);
            if (voucher == null) {
                return BackendServer.crmError(400, "Voucher " + no + " has already been used or is not valid.");
            }
            chosen.add(voucher);
        }
        String now = LocalDateTime.now().withNano(0).toString();
        for (JsonObject voucher : chosen) {
            voucher.addProperty("voucherUsedOn", now);
            voucher.addProperty("redeemedOutletCode", text(request, "outletCode"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("transRefId", "TR" + Math.abs(now.hashCode()));
        return BackendServer.crm(result);
    }

    private final Random random = new Random();

    /**
     * The gifts given (state key "gifts", made on the first gift): the GiftEvoucher request with the
     * sender's memberID, its redemptionPin, giftedOn, and redeemedBy (empty until redeemed).
     */
    private JsonArray gifts() {
        if (!server.seed.has("gifts")) {
            server.seed.add("gifts", new JsonArray());
        }
        return server.seed.getAsJsonArray("gifts");
    }

    private JsonObject giftOf(String pin) {
        for (JsonElement e : gifts()) {
            if (text(e.getAsJsonObject(), "redemptionPin").equals(pin)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** GiftEvoucher: the vouchers leave the sender's wallet; the answer's PIN lets the recipient redeem them. */
    private synchronized BackendServer.Reply gift(String member, JsonObject request) {
        List<String> nos = codes(request, "vouchersNo");
        if (nos.isEmpty()) {
            return BackendServer.crmError(400, "Please select a voucher to gift.");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String no : nos) {
            JsonObject voucher = ownActive(member, no);
            if (voucher == null || !text(voucher, "ref4").toLowerCase().contains("gift")) {
                return BackendServer.crmError(400, "Voucher " + no + " cannot be gifted.");
            }
            chosen.add(voucher);
        }
        String pin;
        do {
            pin = String.format("%06d", random.nextInt(1_000_000));
        } while (giftOf(pin) != null);
        for (JsonObject voucher : chosen) {
            voucher.addProperty("memberID", "");
            voucher.addProperty("taggingRef3", "Gifted");
        }
        JsonObject giftRecord = request.deepCopy();
        giftRecord.addProperty("memberID", member);
        giftRecord.addProperty("redemptionPin", pin);
        giftRecord.addProperty("giftedOn", LocalDateTime.now().withNano(0).toString());
        giftRecord.addProperty("redeemedBy", "");
        gifts().add(giftRecord);
        JsonObject result = new JsonObject();
        result.addProperty("totalVoucherEGiftingCount", chosen.size());
        result.addProperty("redemptionPin", pin);
        return BackendServer.crm(result);
    }

    /** RedeemGiftedEvoucher: a gift's PIN moves its vouchers into the redeeming member's wallet, once. */
    private synchronized BackendServer.Reply redeemGift(String member, JsonObject request) {
        JsonObject giftRecord = giftOf(text(request, "redemptionPin").replace(" ", ""));
        if (giftRecord == null) {
            return BackendServer.crmError(400, "Invalid redemption PIN.");
        }
        if (!text(giftRecord, "redeemedBy").isEmpty()) {
            return BackendServer.crmError(400, "This redemption PIN has already been redeemed.");
        }
        giftRecord.addProperty("redeemedBy", member);
        return handOver(server, giftRecord, member);
    }

    /** The gift's vouchers, held by nobody while it is pending, become the member's (a redeem, or the sender's cancel). */
    static BackendServer.Reply handOver(BackendServer server, JsonObject giftRecord, String member) {
        JsonArray infos = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("rewards")) {
            JsonObject voucher = e.getAsJsonObject();
            if (giftRecord.getAsJsonArray("vouchersNo").contains(voucher.get("voucherNo")) && text(voucher, "memberID").isEmpty()) {
                voucher.addProperty("memberID", member);
                voucher.addProperty("taggingRef3", "");
                JsonObject info = voucher.deepCopy();
                info.remove("memberID");
                infos.add(info);
            }
        }
        JsonObject result = new JsonObject();
        result.add("voucherInfos", infos);
        result.addProperty("totalVoucherCount", infos.size());
        return BackendServer.crm(result);
    }

    /** Each member's review events (state key "review_events"); the review popup is due at the third. */
    private synchronized JsonObject reviewEvent(String member, JsonObject request) {
        if (!server.seed.has("review_events")) {
            server.seed.add("review_events", new JsonObject());
        }
        JsonObject all = server.seed.getAsJsonObject("review_events");
        if (!all.has(member)) {
            all.add(member, new JsonArray());
        }
        JsonArray events = all.getAsJsonArray(member);
        events.add(text(request, "action"));
        JsonObject result = new JsonObject();
        result.addProperty("displayReviewPopup", events.size() == 3);
        return result;
    }
}
