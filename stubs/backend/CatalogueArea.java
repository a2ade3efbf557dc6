package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** The backend's endpoints for catalogue, campaign detail, favourites, redeem, buy and pay, orders and malls. */
public final class CatalogueArea implements BackendServer.Area {
    /** Campaigns a page of get-campaign-list and get-favourite-items holds. */
    public static final int PAGE_SIZE = 4;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final BackendServer server;

    CatalogueArea(BackendServer server) {
        this.server = server;
        server.joinTexts("catalogue_texts");   // the order screen's labels and its "having trouble" link
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        synchronized (server) {
            return answer(call, request, member);
        }
    }

    private BackendServer.Reply answer(String call, JsonObject request, String member) {
        if (call.startsWith("GET /cms/get-mall-details/")) {
            return mallDetails(call.substring("GET /cms/get-mall-details/".length()));
        }
        switch (call) {
            case "POST /cms/get-campaign-list":
                return BackendServer.cms(server.withBase(campaignList(request)));
            case "POST /cms/get-campaign-details":
                return campaignDetails(request, member);
            case "POST /cms/update-favourite-item":
                return favourite(request, member);
            case "POST /cms/get-favourite-items":
                return favourites(request, member);
            case "POST /crm/api/services/app/Membership/RedeemRewardsWithPoints":
                return redeem(request, member);
            case "POST /order/voucher-order":
                return createOrder(request, member);
            case "POST /order/get-order-details":
                return orderDetails(request, member);
            default:
                return null;
        }
    }

    private JsonObject campaignList(JsonObject request) {
        String group = text(request, "campaign_group_slug");
        String search = text(request, "search_value").toLowerCase();
        List<JsonObject> found = filter(c -> (group.isEmpty() || group.equals(c.get("campaign_group_slug").getAsString()))
                && (c.get("campaign_title").getAsString().toLowerCase().contains(search)
                || c.get("campaign_organisation_name").getAsString().toLowerCase().contains(search))
                && matches(request, c));
        return page(found, text(request, "sort_by"), (Math.max(1, request.get("page").getAsInt()) - 1) * PAGE_SIZE);
    }

    /** The types and malls a request filters by: any of each list, an empty list takes all. */
    private static boolean matches(JsonObject request, JsonObject campaign) {
        return anyOf(request.getAsJsonArray("filter_by_type"), campaign.getAsJsonArray("filter_types"))
                && anyOf(request.getAsJsonArray("filter_by_mall"), campaign.getAsJsonArray("mall_ids"));
    }

    private static boolean anyOf(JsonArray wanted, JsonArray held) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (JsonElement w : wanted) {
            for (JsonElement h : held) {
                if (w.getAsString().equals(h.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> filter(Predicate<JsonObject> wanted) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("campaigns")) {
            if (wanted.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Sort "1" newest first, "2" lowest price first, "3" highest price first; then one page from skip. */
    private static JsonObject page(List<JsonObject> found, String sort, int skip) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(c -> c.get("acquisition_cost").getAsDouble());
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> c.get("start_date").getAsString()).reversed();
        found.sort(sort.equals("2") ? byPrice : sort.equals("3") ? byPrice.reversed() : newest);
        JsonArray data = new JsonArray();
        found.stream().skip(skip).limit(PAGE_SIZE).forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalRecord", found.size());
        return result;
    }

    private JsonObject campaign(JsonObject request) {
        int id = request.has("ref_table_id") ? request.get("ref_table_id").getAsInt() : 0;
        String slug = text(request, "ref_table_rec_slug");
        List<JsonObject> found = filter(c -> c.get("ref_table_id").getAsInt() == id || c.get("ref_table_rec_slug").getAsString().equals(slug));
        return found.isEmpty() ? null : found.get(0);
    }

    private BackendServer.Reply campaignDetails(JsonObject request, String member) {
        JsonObject campaign = campaign(request);
        if (campaign == null) {
            return new BackendServer.Reply(404, BackendServer.cmsMessage("Campaign not found"));
        }
        JsonObject result = campaign.deepCopy();
        result.addProperty("is_favourite", favouriteIndex(member, campaign.get("ref_table_id").getAsInt()) >= 0 ? 1 : 0);
        JsonArray locations = new JsonArray();
        for (JsonElement mall : server.seed.getAsJsonArray("malls")) {
            if (campaign.getAsJsonArray("mall_ids").contains(mall.getAsJsonObject().get("mall_id"))) {
                JsonObject location = new JsonObject();
                location.add("mall_name", mall.getAsJsonObject().get("mall_name"));
                location.add("mall_image", mall.getAsJsonObject().get("mall_logo"));
                location.add("slug", mall.getAsJsonObject().get("slug"));
                location.add("mall_store", new JsonArray());
                locations.add(location);
            }
        }
        result.add("locations", locations);
        JsonArray related = new JsonArray();
        filter(c -> c != campaign && c.get("campaign_group_slug").equals(campaign.get("related_campaign_group_slug"))).forEach(related::add);
        result.add("relatedData", related);
        return BackendServer.cms(server.withBase(result));
    }

    private int favouriteIndex(String member, int campaignId) {
        JsonArray favourites = server.seed.getAsJsonArray("favourites");
        for (int i = 0; i < favourites.size(); i++) {
            JsonObject f = favourites.get(i).getAsJsonObject();
            if (f.get("memberID").getAsString().equals(member) && f.get("ref_table_id").getAsInt() == campaignId) {
                return i;
            }
        }
        return -1;
    }

    private BackendServer.Reply favourite(JsonObject request, String member) {
        JsonObject campaign = campaign(request);
        if (member == null || campaign == null) {
            return new BackendServer.Reply(member == null ? 401 : 404, BackendServer.cmsMessage(member == null ? "Please sign in" : "Campaign not found"));
        }
        int id = campaign.get("ref_table_id").getAsInt();
        int index = favouriteIndex(member, id);
        boolean wanted = request.get("is_favourite").getAsInt() == 1;
        if (wanted && index < 0) {
            JsonObject f = new JsonObject();
            f.addProperty("memberID", member);
            f.addProperty("ref_table_id", id);
            server.seed.getAsJsonArray("favourites").add(f);
        } else if (!wanted && index >= 0) {
            server.seed.getAsJsonArray("favourites").remove(index);
        }
        JsonObject result = new JsonObject();
        result.addProperty("is_favourite", wanted ? 1 : 0);
        return BackendServer.cms(result);
    }

    private BackendServer.Reply favourites(JsonObject request, String member) {
        if (member == null) {
            return new BackendServer.Reply(401, BackendServer.cmsMessage("Please sign in"));
        }
        List<JsonObject> found = filter(c -> favouriteIndex(member, c.get("ref_table_id").getAsInt()) >= 0 && matches(request, c));
        return BackendServer.cms(server.withBase(page(found, text(request, "sort_by"), request.get("skip_count").getAsInt())));
    }

    /** Takes the campaign's points for each reward and adds its voucher to the member's wallet. */
    private BackendServer.Reply redeem(JsonObject request, String member) {
        if (member == null) {
            return BackendServer.crmError(401, "Current user did not login to the application!");
        }
        JsonObject card = server.findMember(member).getAsJsonObject("card");
        if (!card.get("membershipStatusCode").getAsString().equals("ACTIVE")) {
            return BackendServer.crmError(200, "Your membership is not active.");
        }
        List<JsonObject> campaigns = new ArrayList<>();
        int points = 0;
        for (JsonElement e : request.getAsJsonArray("rewards")) {
            String code = e.getAsJsonObject().get("rewardId").getAsString();
            List<JsonObject> found = filter(c -> c.get("type_code").getAsString().equals(code) && c.get("acquisition_type").getAsInt() == 1);
            if (found.isEmpty()) {
                return BackendServer.crmError(200, "Reward " + code + " is not redeemable with points.");
            }
            for (int i = 0; i < e.getAsJsonObject().get("quantity").getAsInt(); i++) {
                campaigns.add(found.get(0));
                points += found.get(0).get("acquisition_cost").getAsInt();
            }
        }
        int balance = card.get("totalPointsBalance").getAsInt();
        if (points > balance) {
            return BackendServer.crmError(200, "Insufficient points: you need " + points + " points but have " + balance + ".");
        }
        card.addProperty("totalPointsBalance", balance - points);
        JsonArray added = new JsonArray();
        campaigns.forEach(c -> added.add(addVoucher(member, c)));
        JsonObject result = new JsonObject();
        result.add("activeVoucherLists", added);
        result.addProperty("totalActiveVoucherCount", added.size());
        return BackendServer.crm(result);
    }

    /** Adds the campaign's voucher to the member's wallet, in the "rewards" shape (GetAllRewards' item). */
    private JsonObject addVoucher(String member, JsonObject campaign) {
        if (!server.seed.has("rewards")) {
            server.seed.add("rewards", new JsonArray());
        }
        JsonArray rewards = server.seed.getAsJsonArray("rewards");
        LocalDateTime now = LocalDateTime.now();
        JsonObject voucher = new JsonObject();
        voucher.addProperty("memberID", member);
        voucher.addProperty("voucherNo", campaign.get("type_code").getAsString() + "-" + String.format("%05d", rewards.size() + 1));
        voucher.add("voucherTypeCode", campaign.get("type_code"));
        voucher.add("voucherTypeName", campaign.get("campaign_title"));
        voucher.add("voucherTypeDescription", campaign.get("social_meta_description"));
        for (JsonElement type : server.seed.getAsJsonArray("voucher_types")) {
            if (type.getAsJsonObject().get("code").equals(campaign.get("type_code"))) {
                voucher.add("type", type.getAsJsonObject().get("type"));
                voucher.add("voucherRedemptionValue", type.getAsJsonObject().get("voucherRedemptionValue"));
            }
        }
        voucher.addProperty("typeValue", campaign.get("acquisition_cost").getAsString());
        voucher.addProperty("isRedeemable", true);
        voucher.addProperty("voucherUsedOn", "");
        voucher.addProperty("voucherIssuedOn", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        voucher.addProperty("validFrom", now.toLocalDate() + "T00:00:00");
        voucher.addProperty("validTo", now.toLocalDate().plusDays(90) + "T23:59:59");
        voucher.add("ref_table_id", campaign.get("ref_table_id"));
        voucher.add("ref_table_rec_slug", campaign.get("ref_table_rec_slug"));
        voucher.add("imageUrl", campaign.get("campaign_image"));
        rewards.add(voucher);
        return voucher;
    }

    /** voucher-order: an order of a purchasable campaign's voucher, unpaid until {@link #markPaid}. */
    private BackendServer.Reply createOrder(JsonObject request, String member) {
        if (member == null) {
            return new BackendServer.Reply(401, BackendServer.cmsMessage("Please sign in"));
        }
        String code = text(request, "type_code");
        List<JsonObject> found = filter(c -> c.get("type_code").getAsString().equals(code) && c.get("acquisition_type").getAsInt() == 2);
        int quantity = request.get("quantity").getAsInt();
        if (found.isEmpty() || quantity < 1) {
            return new BackendServer.Reply(422, BackendServer.cmsMessage("This voucher can't be bought."));
        }
        double price = found.get(0).get("acquisition_cost").getAsDouble();
        JsonArray orders = server.seed.getAsJsonArray("orders");
        String now = LocalDateTime.now().format(TIME);
        JsonObject order = new JsonObject();
        order.addProperty("memberID", member);
        order.addProperty("order_slug", String.format("order-%04d", orders.size() + 1));
        order.addProperty("order_number", String.format("SO%04d", orders.size() + 1));
        order.addProperty("order_datetime", now);
        order.addProperty("last_modified_date", now);
        order.addProperty("payment_method_id", request.get("payment_method_id").getAsInt());
        order.addProperty("total_amount", price * quantity);
        JsonObject item = new JsonObject();
        item.addProperty("amount", price);
        item.add("campaign_title", found.get(0).get("campaign_title"));
        item.addProperty("quantity", quantity);
        item.addProperty("voucher_type_code", code);
        order.add("item", item);
        JsonObject qr = new JsonObject();
        qr.addProperty("qr_detetime", now);
        qr.addProperty("qr_image", "{base}images/paynow-qr.png");
        qr.addProperty("rq_remaining_sec", 900);
        order.add("qr_details", qr);
        order.addProperty("payment_instructions", "<p>Scan the QR code with your banking app.</p>");
        setStatus(order, 1, "Pending payment", "Your order was created and is awaiting your payment.", "Pending", "");
        orders.add(order);
        return BackendServer.cms(server.withBase(withoutMember(order)));
    }

    private static void setStatus(JsonObject order, int status, String text, String message, String paymentStatus, String paidAt) {
        order.addProperty("order_status", status);
        order.addProperty("order_status_text", text);
        order.addProperty("order_status_message", message);
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_datetime", paidAt);
        payment.addProperty("payment_status", paymentStatus);
        payment.addProperty("paynow_trans_id", paidAt.isEmpty() ? "" : "PN" + order.get("order_number").getAsString());
        order.add("payment", payment);
    }

    private JsonObject order(String member, String slug) {
        for (JsonElement e : server.seed.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("order_slug").getAsString().equals(slug) && (member == null || order.get("memberID").getAsString().equals(member))) {
                return order;
            }
        }
        return null;
    }

    private BackendServer.Reply orderDetails(JsonObject request, String member) {
        JsonObject order = member == null ? null : order(member, text(request, "slug"));
        if (order == null) {
            return new BackendServer.Reply(member == null ? 401 : 404, BackendServer.cmsMessage(member == null ? "Please sign in" : "Order not found"));
        }
        return BackendServer.cms(server.withBase(withoutMember(order)));
    }

    private static JsonObject withoutMember(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("memberID");
        return copy;
    }

    /**
     * Marks the order paid, as the payment gateway's callback would, and adds its vouchers to the
     * buyer's wallet. Only a test calls this: nothing in the app or the backend pays an order.
     */
    public static void markPaid(BackendServer server, String slug) {
        synchronized (server) {
            new CatalogueArea(server).pay(slug);
        }
    }

    private void pay(String slug) {
        JsonObject order = order(null, slug);
        if (order == null || order.get("order_status").getAsInt() == 2) {
            throw new IllegalStateException("no unpaid order " + slug);
        }
        String now = LocalDateTime.now().format(TIME);
        setStatus(order, 2, "Completed", "Thank you, your payment was received.", "Paid", now);
        order.addProperty("last_modified_date", now);
        JsonObject item = order.getAsJsonObject("item");
        String code = item.get("voucher_type_code").getAsString();
        JsonObject campaign = filter(c -> c.get("type_code").getAsString().equals(code)).get(0);
        for (int i = 0; i < item.get("quantity").getAsInt(); i++) {
            addVoucher(order.get("memberID").getAsString(), campaign);
        }
    }

    private BackendServer.Reply mallDetails(String slug) {
        for (JsonElement e : server.seed.getAsJsonArray("mall_details")) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                JsonObject result = e.getAsJsonObject().deepCopy();
                for (JsonElement m : server.seed.getAsJsonArray("malls")) {
                    if (m.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                        result.add("mall_name", m.getAsJsonObject().get("mall_name"));
                        result.add("mall_logo", m.getAsJsonObject().get("mall_logo"));
                        result.add("mall_image", m.getAsJsonObject().get("mall_cover_image"));
                    }
                }
                return BackendServer.cms(server.withBase(result));
            }
        }
        return new BackendServer.Reply(404, BackendServer.cmsMessage("Mall not found"));
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }
}
