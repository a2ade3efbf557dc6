package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's endpoints for transaction history, receipt detail, gift cancel and receipt upload.
 * Seed keys: "transactions" (GetAllTransactions' item with memberID), "carparkTransactions",
 * "receiptSubmissions", "outlets", "receipt_details" (get-receipt-details); it reads WalletArea's "gifts"
 * and "rewards" and CatalogueArea's "orders". A date "{days-N}" in them is N days before today, so the
 * history windows the app sends hold them.
 */
final class ActivitiesArea implements BackendServer.Area {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** GetAllTransactions' ModeFilters: the mode of each transaction type. */
    private static final Map<String, String> MODES = Map.of("SALES", "1", "RECEIPT", "1",
            "VOUCHER ISSUANCE WITH POINTS", "3", "POINTS REDEMPTION", "5", "VOUCHER REDEMPTION", "14",
            "POINTS EXPIRY", "16", "PLUS ADJUSTMENT", "17", "MINUS ADJUSTMENT", "17", "ADDITIONAL REWARDS", "18");
    private static final java.util.Set<String> MEMBER_CALLS = java.util.Set.of(
            "GET /crm/api/services/app/Membership/GetAllTransactions",
            "GET /crm/api/services/app/Membership/GetCarParkTransactionHistory",
            "GET /crm/api/services/app/Membership/GetAllReceiptSubmissions",
            "GET /crm/api/services/app/Membership/GetReceiptSubmission",
            "GET /crm/api/services/app/Evoucher/GetGiftedEvoucherHistory",
            "POST /crm/api/services/app/Evoucher/CancelGiftedEvoucher", "POST /crm/File/UploadImageFile",
            "POST /crm/api/services/app/Membership/SubmitReceipt", "POST /order/get-order-list");
    private static final String LOGIN = "Current user did not login to the application!";
    private final BackendServer server;

    ActivitiesArea(BackendServer server) {
        this.server = server;
        for (String key : List.of("transactions", "carparkTransactions", "receiptSubmissions", "gifts", "orders")) {
            if (server.seed.has(key)) {
                datesFromToday(server.seed.get(key));
            }
        }
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /cms/get-crm-outlet-detail":
                return outlet(text(request, "outletCode"));
            case "GET /cms/get-receipt-details":
                return BackendServer.cms(server.withBase(server.seed.get("receipt_details")));
            default:
                break;
        }
        if (!MEMBER_CALLS.contains(call)) {
            return null;
        }
        if (member == null) {
            return BackendServer.crmError(401, LOGIN);
        }
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetAllTransactions":
                List<String> modes = List.of(text(request, "ModeFilters").split(","));
                return page(request, list("transactions", member, "transactDate", request, "TransactDateFrom", "TransactDateTo",
                        t -> modes.contains(MODES.get(text(t, "transactType")))));
            case "GET /crm/api/services/app/Membership/GetCarParkTransactionHistory":
                return page(request, list("carparkTransactions", member, "transactDateTime", request, "TransactDateFrom", "TransactDateTo",
                        t -> text(request, "Mode").isEmpty() || text(request, "Mode").equals(text(t, "mode"))));
            case "GET /crm/api/services/app/Membership/GetAllReceiptSubmissions":
                return page(request, list("receiptSubmissions", member, "submissionDateTime", request, "SubmissionStartDate",
                        "SubmissionEndDate", t -> true));
            case "GET /crm/api/services/app/Membership/GetReceiptSubmission":
                for (JsonObject s : entries("receiptSubmissions")) {
                    if (text(s, "memberID").equals(member) && text(s, "id").equals(text(request, "id"))) {
                        return BackendServer.crm(server.withBase(s));
                    }
                }
                return BackendServer.crmError(404, "There is no receipt submission with this id.");
            case "GET /crm/api/services/app/Evoucher/GetGiftedEvoucherHistory":
                return giftHistory(member);
            case "POST /crm/api/services/app/Evoucher/CancelGiftedEvoucher":
                return cancelGift(member, text(request, "redemptionPin"));
            case "POST /crm/File/UploadImageFile":
                return upload(request);
            case "POST /crm/api/services/app/Membership/SubmitReceipt":
                return submitReceipt(member, request);
            case "POST /order/get-order-list":
                return orders(member, request);
            default:
                return null;
        }
    }

    /** A member's entries of a seed list whose date lies in the request's window, newest first. */
    private List<JsonObject> list(String key, String member, String dateField, JsonObject request, String from, String to,
            Predicate<JsonObject> wanted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : entries(key)) {
            String date = text(t, dateField);
            if (text(t, "memberID").equals(member) && wanted.test(t)
                    && (text(request, from).isEmpty() || date.compareTo(text(request, from)) >= 0)
                    && (text(request, to).isEmpty() || date.compareTo(text(request, to)) <= 0)) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> text(t, dateField) + text(t, "transactTime")).reversed());
        return out;
    }

    /** CustomTransactionResponse: SkipCount items skipped, at most MaxResultCount, totalCount of all. */
    private static BackendServer.Reply page(JsonObject request, List<JsonObject> all) {
        int skip = request.has("SkipCount") ? request.get("SkipCount").getAsInt() : 0;
        int max = request.has("MaxResultCount") ? request.get("MaxResultCount").getAsInt() : 10;
        JsonArray items = new JsonArray();
        all.stream().skip(skip).limit(max).forEach(items::add);
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("totalCount", all.size());
        return BackendServer.crm(result);
    }

    private BackendServer.Reply outlet(String code) {
        for (JsonObject o : entries("outlets")) {
            if (text(o, "outlet_code").equals(code)) {
                return BackendServer.cms(o);
            }
        }
        return new BackendServer.Reply(404, BackendServer.cmsMessage("No outlet " + code));
    }

    /** The gifts the member sent and received (WalletArea's gift records), as GiftsDetails. */
    private BackendServer.Reply giftHistory(String member) {
        JsonArray sent = new JsonArray();
        JsonArray received = new JsonArray();
        String email = text(server.findMember(member), "email");
        for (JsonObject g : entries("gifts")) {
            if (text(g, "memberID").equals(member)) {
                sent.add(giftDetails(g));
            }
            if (text(g, "recipientEmail").equalsIgnoreCase(email) || text(g, "redeemedBy").equals(member)) {
                received.add(giftDetails(g));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalSentGifts", sent.size());
        result.add("sentGifts_Details", sent);
        result.addProperty("totalReceivedGifts", received.size());
        result.add("receivedGifts_Details", received);
        result.addProperty("totalSelfGiftedGifts", 0);
        result.add("selfGiftedGifts_Details", new JsonArray());
        return BackendServer.crm(server.withBase(result));
    }

    private JsonObject giftDetails(JsonObject g) {
        JsonObject sender = server.findMember(text(g, "memberID"));
        JsonObject d = new JsonObject();
        d.addProperty("type", "eGift");
        d.addProperty("redemptionPin", text(g, "redemptionPin"));
        d.addProperty("selfGifting", false);
        d.addProperty("senderMemberID", text(g, "memberID"));
        d.addProperty("senderName", text(sender, "name") + " " + text(sender, "surname"));
        d.addProperty("senderEmail", text(sender, "email"));
        d.addProperty("senderMobile", text(sender, "mobileNo"));
        d.addProperty("recipientMemberID", text(g, "redeemedBy"));
        d.addProperty("recipientName", text(g, "recipientName"));
        d.addProperty("recipientEmail", text(g, "recipientEmail"));
        d.addProperty("recipientMobile", text(g, "recipientMobileNo"));
        d.addProperty("messageForRecipient", text(g, "messageForRecipient"));
        d.addProperty("backgroundImage", text(g, "backgroundImage"));
        d.addProperty("addedOn", text(g, "giftedOn"));
        d.addProperty("cancelledDate", text(g, "cancelledOn"));
        d.addProperty("status", !text(g, "cancelledOn").isEmpty() ? "Cancelled"
                : !text(g, "redeemedBy").isEmpty() ? "Accepted" : "Pending Acceptance");
        JsonArray vouchers = new JsonArray();
        for (JsonObject v : entries("rewards")) {
            if (g.getAsJsonArray("vouchersNo").contains(v.get("voucherNo"))) {
                JsonObject voucher = v.deepCopy();
                voucher.remove("memberID");
                vouchers.add(voucher);
            }
        }
        d.add("giftVoucherLists", vouchers);
        return d;
    }

    /** A sent gift its recipient hasn't redeemed is cancelled: its vouchers go back to the sender's wallet. */
    private synchronized BackendServer.Reply cancelGift(String member, String pin) {
        for (JsonObject g : entries("gifts")) {
            if (!text(g, "redemptionPin").equals(pin) || !text(g, "memberID").equals(member)) {
                continue;
            }
            if (!text(g, "redeemedBy").isEmpty()) {
                return BackendServer.crmError(400, "This gift has already been redeemed by its recipient.");
            }
            if (!text(g, "cancelledOn").isEmpty()) {
                return BackendServer.crmError(400, "This gift has already been cancelled.");
            }
            g.addProperty("cancelledOn", LocalDateTime.now().format(STAMP));
            return WalletArea.handOver(server, g, member);
        }
        return BackendServer.crmError(400, "There is no gift of yours with this redemption PIN.");
    }

    /** Keeps the uploaded file (the bytes of the multipart body's "attachment" part) under a new file name. */
    private BackendServer.Reply upload(JsonObject request) {
        byte[] body = request.has("multipart") ? Base64.getDecoder().decode(text(request, "multipart")) : new byte[0];
        String parts = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);   // one char per byte
        int part = parts.indexOf("name=\"attachment\"");
        if (part < 0) {
            return BackendServer.crmError(400, "No receipt image was uploaded.");
        }
        String boundary = parts.substring(0, parts.indexOf("\r\n"));   // the body's first line
        int start = parts.indexOf("\r\n\r\n", part) + 4;   // after the part's headers, up to the next boundary line
        String name = UUID.randomUUID() + ".jpg";
        server.uploads.put(name, java.util.Arrays.copyOfRange(body, start, parts.indexOf("\r\n" + boundary, start)));
        JsonObject result = new JsonObject();
        result.addProperty("fileName", name);
        result.addProperty("fileUrl", "http://127.0.0.1:" + server.port() + "/crm/File/" + name);
        return BackendServer.crm(result);
    }

    /** Stores a pending submission (processingStatus 0) of the uploaded files. */
    private BackendServer.Reply submitReceipt(String member, JsonObject request) {
        JsonArray receipts = new JsonArray();
        double total = 0;
        for (JsonElement e : request.getAsJsonArray("receipts")) {
            JsonObject r = e.getAsJsonObject();
            JsonArray images = new JsonArray();
            for (JsonElement file : r.getAsJsonArray("tempImageGuid")) {
                if (!server.uploads.containsKey(file.getAsString())) {
                    return BackendServer.crmError(400, "The receipt image " + file.getAsString() + " was not uploaded.");
                }
                images.add("http://127.0.0.1:" + server.port() + "/crm/File/" + file.getAsString());
            }
            double amount = text(r, "amount").isEmpty() ? 0 : Double.parseDouble(text(r, "amount"));
            total += amount;
            JsonObject receipt = new JsonObject();
            receipt.addProperty("id", UUID.randomUUID().toString());
            receipt.addProperty("amount", amount);
            receipt.addProperty("declaredAmount", amount);
            receipt.add("imageUrls", images);
            receipt.addProperty("location", "");
            receipts.add(receipt);
        }
        String now = LocalDateTime.now().format(STAMP);
        JsonObject submission = new JsonObject();
        submission.addProperty("memberID", member);
        submission.addProperty("id", UUID.randomUUID().toString());
        submission.addProperty("cardNo", server.findMember(member).getAsJsonObject("card").get("cardNo").getAsString());
        submission.addProperty("declaredAmount", total);
        submission.addProperty("processingStatus", 0);
        submission.addProperty("receiptCount", receipts.size());
        submission.addProperty("submissionDateTime", now);
        submission.addProperty("lastModifiedDate", now);
        submission.addProperty("submissionType", 0);
        submission.addProperty("transactionRef", "");
        submission.addProperty("src", text(request, "src"));
        submission.add("receipts", receipts);
        if (!server.seed.has("receiptSubmissions")) {
            server.seed.add("receiptSubmissions", new JsonArray());
        }
        server.seed.getAsJsonArray("receiptSubmissions").add(submission);
        JsonObject result = new JsonObject();
        result.addProperty("submissionId", text(submission, "id"));
        return BackendServer.crm(result);
    }

    /**
     * The member's orders (CatalogueArea's voucher orders) as get-order-list's items, 10 a page from
     * page 1, newest first; filter_by "1" keeps the last 30 days', "2" all.
     */
    private BackendServer.Reply orders(String member, JsonObject request) {
        String since = LocalDate.now().minusDays(30).toString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : entries("orders")) {
            if (text(o, "memberID").equals(member) && (!text(request, "filter_by").equals("1")
                    || text(o, "order_datetime").compareTo(since) >= 0)) {
                JsonObject item = o.deepCopy();
                item.addProperty("slug", text(o, "order_slug"));
                item.addProperty("itemCode", o.has("item") ? text(o.getAsJsonObject("item"), "voucher_type_code") : "");
                item.addProperty("payment_status", o.has("payment") ? text(o.getAsJsonObject("payment"), "payment_status") : "");
                item.addProperty("payment_status_text", text(item, "payment_status"));
                item.addProperty("total_amount", text(o, "total_amount"));
                item.addProperty("order_status", text(o, "order_status"));
                item.remove("item");
                item.remove("payment");
                mine.add(item);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> text(o, "order_datetime")).reversed());
        int pageNo = request.has("page") ? Math.max(1, request.get("page").getAsInt()) : 1;
        JsonObject paging = new JsonObject();
        paging.addProperty("SkipCount", (pageNo - 1) * 10);
        paging.addProperty("MaxResultCount", 10);
        return page(paging, mine);
    }

    private List<JsonObject> entries(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (server.seed.has(key)) {
            server.seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static final Pattern DAYS_AGO = Pattern.compile("\\{days-(\\d+)}");

    /** Puts each "{days-N}" of the seed's dates as the date N days before today. */
    private static void datesFromToday(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonPrimitive()) {
                    array.set(i, dated(array.get(i)));
                } else {
                    datesFromToday(array.get(i));
                }
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    e.setValue(dated(e.getValue()));
                } else {
                    datesFromToday(e.getValue());
                }
            }
        }
    }

    private static JsonElement dated(JsonElement value) {
        if (!value.getAsJsonPrimitive().isString()) {
            return value;
        }
        Matcher m = DAYS_AGO.matcher(value.getAsString());
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.now().minusDays(Long.parseLong(m.group(1))).toString());
        }
        m.appendTail(out);
        return new JsonPrimitive(out.toString());
    }
}
