package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend's endpoints for parking wallet and credit, vehicle IU, refer & earn, promo code and games.
 * Seed: "parking" (per memberID: "iuLists" as GetIU answers them, "rebateBalanceInfoList" the parking credit as
 * CarParkBalanceEnquiry answers it), "parking_details", "referral_details", "referral_codes" (memberID -> code),
 * "promo_codes", "lucky_dips" (chances per memberID and the prizes), "calendar_games".
 */
final class ParkingArea implements BackendServer.Area {
    private static final String NOT_SIGNED_IN = "Current user did not login to the application!";
    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();

    ParkingArea(BackendServer server) {
        this.server = server;
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /cms/get-parking-details":
                return BackendServer.cms(server.withBase(server.seed.get("parking_details")));
            case "GET /cms/get-referral-details":
                return BackendServer.cms(server.withBase(server.seed.get("referral_details")));
            case "GET /crm/api/services/app/Membership/GetIU":
            case "POST /crm/api/services/app/Membership/ActivateIU":
            case "POST /crm/api/services/app/Membership/CarParkRebateConversion":
            case "GET /crm/api/services/app/Membership/GetReferralCode":
            case "POST /crm/api/services/app/Membership/UtilizePromoCode":
            case "POST /crm/api/services/app/LuckyDip/PlayGame":
                return member == null ? BackendServer.crmError(401, NOT_SIGNED_IN) : crmCall(call, request, member);
            case "POST /cms/get-calendar-game-state":
            case "POST /cms/redeem-calendar-game-reward":
                return member == null ? new BackendServer.Reply(401, BackendServer.cmsMessage(NOT_SIGNED_IN))
                        : calendarCall(call, request, member);
            default:
                return null;
        }
    }

    private synchronized BackendServer.Reply crmCall(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /crm/api/services/app/Membership/GetIU":
                return BackendServer.crm(iuResult(member));
            case "POST /crm/api/services/app/Membership/ActivateIU":
                return activateIu(request, member);
            case "POST /crm/api/services/app/Membership/CarParkRebateConversion":
                return convert(request, member);
            case "GET /crm/api/services/app/Membership/GetReferralCode":
                return referralCode(member);
            case "POST /crm/api/services/app/Membership/UtilizePromoCode":
                return promoCode(request, member);
            default:
                return playGame(request, member);
        }
    }

    /** The member's parking record (IUs and parking credit), made empty on first use. */
    private JsonObject parking(String member) {
        JsonObject all = objectKey(server.seed, "parking");
        if (!all.has(member)) {
            JsonObject fresh = new JsonObject();
            fresh.add("iuLists", new JsonArray());
            fresh.add("rebateBalanceInfoList", new JsonArray());
            all.add(member, fresh);
        }
        return all.getAsJsonObject(member);
    }

    private static JsonObject objectKey(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private JsonObject iuResult(String member) {
        JsonObject result = new JsonObject();
        result.add("iuLists", parking(member).get("iuLists").deepCopy());
        return result;
    }

    /** Takes the list the app sends: each IU is added or updated with its activate flag; the list as it now stands. */
    private BackendServer.Reply activateIu(JsonObject request, String member) {
        JsonArray sent = request.has("iuList") ? request.getAsJsonArray("iuList") : new JsonArray();
        for (JsonElement e : sent) {
            String iu = e.getAsJsonObject().get("iu").getAsString();
            String vehicleNo = e.getAsJsonObject().get("vehicleNo").getAsString();
            if (!iu.matches("\\d{10}") || vehicleNo.isBlank()) {
                BackendServer.Reply refusal = BackendServer.crmError(400, "Invalid IU number or vehicle number.");
                refusal.json().addProperty("error", "Invalid IU number or vehicle number.");   // GetIUResponse reads error as a String
                return refusal;
            }
        }
        JsonArray lists = parking(member).getAsJsonArray("iuLists");
        String now = java.time.LocalDateTime.now().withNano(0).toString();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            JsonObject stored = null;
            for (JsonElement s : lists) {
                if (s.getAsJsonObject().get("iu").getAsString().equals(item.get("iu").getAsString())) {
                    stored = s.getAsJsonObject();
                }
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("iu", item.get("iu").getAsString());
                stored.addProperty("addedBy", member);
                stored.addProperty("addedOn", now);
                lists.add(stored);
            }
            stored.addProperty("activate", item.get("activate").getAsBoolean());
            stored.addProperty("vehicleNo", item.get("vehicleNo").getAsString());
            stored.addProperty("updatedBy", member);
            stored.addProperty("updatedOn", now);
        }
        return BackendServer.crm(iuResult(member));
    }

    /** Points into parking credit at the settings' rate; the new credit expires a year on. */
    private BackendServer.Reply convert(JsonObject request, String member) {
        JsonObject card = server.findMember(member).getAsJsonObject("card");
        if (!"ACTIVE".equals(card.get("membershipStatusCode").getAsString())) {
            return BackendServer.crmError(403, "Your membership is not active.");
        }
        int points = request.has("pointsToBeConverted") ? request.get("pointsToBeConverted").getAsInt() : 0;
        int rate = server.seed.getAsJsonObject("settings").get("sfe_park_rate").getAsInt();
        int balance = card.get("totalPointsBalance").getAsInt();
        if (points <= 0 || points % rate != 0) {
            return BackendServer.crmError(400, "Points to be converted must be a multiple of " + rate + ".");
        }
        if (points > balance) {
            return BackendServer.crmError(400, "Insufficient points balance.");
        }
        card.addProperty("totalPointsBalance", balance - points);
        JsonObject credit = new JsonObject();
        credit.addProperty("carParkRebateInfoBalance", points / rate);
        credit.addProperty("carParkRebateInfoExpiryDate", LocalDate.now().plusYears(1) + "T23:59:59");
        parking(member).getAsJsonArray("rebateBalanceInfoList").add(credit);

        JsonObject movement = new JsonObject();
        movement.addProperty("movementType", "Redeem");
        movement.addProperty("pointsRebateValue", String.valueOf(points));
        JsonArray movements = new JsonArray();
        movements.add(movement);
        JsonObject reference = new JsonObject();
        reference.addProperty("transRefID", "CPR" + System.nanoTime());
        reference.add("movementLists", movements);
        JsonObject result = new JsonObject();
        result.add("carParkRebate_BalanceInfoList", parking(member).get("rebateBalanceInfoList").deepCopy());
        result.add("transactionReferenceInfo", reference);
        return BackendServer.crm(result);
    }

    /** The member's own code: the one kept for them, else one made from the member's name and kept. */
    private BackendServer.Reply referralCode(String member) {
        JsonObject codes = objectKey(server.seed, "referral_codes");
        if (!codes.has(member)) {
            String name = server.findMember(member).get("name").getAsString().toUpperCase();
            codes.addProperty(member, name + member.substring(member.length() - 4));
        }
        JsonObject result = new JsonObject();
        result.addProperty("referralCode", codes.get(member).getAsString());
        return BackendServer.crm(result);
    }

    /** A seed promo code credits its points once per member; a refusal is a 400 with its text. */
    private BackendServer.Reply promoCode(JsonObject request, String member) {
        String code = request.has("promoCode") ? request.get("promoCode").getAsString() : "";
        for (JsonElement e : server.seed.getAsJsonArray("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(code)) {
                JsonArray usedBy = promo.getAsJsonArray("usedBy");
                if (usedBy.contains(new JsonPrimitive(member))) {
                    return BackendServer.crmError(400, "This promo code has already been used.");
                }
                usedBy.add(member);
                addPoints(member, promo.get("points").getAsInt());
                return BackendServer.crm(null);
            }
        }
        return BackendServer.crmError(400, "Invalid promo code.");
    }

    private void addPoints(String member, int points) {
        JsonObject card = server.findMember(member).getAsJsonObject("card");
        card.addProperty("totalPointsBalance", card.get("totalPointsBalance").getAsInt() + points);
    }

    /** Uses one of the member's chances and draws a prize among those still in stock. */
    private BackendServer.Reply playGame(JsonObject request, String member) {
        JsonObject game = null;
        for (JsonElement e : server.seed.getAsJsonArray("lucky_dips")) {
            if (e.getAsJsonObject().get("id").getAsInt() == request.get("luckyDipId").getAsInt()) {
                game = e.getAsJsonObject();
            }
        }
        if (game == null) {
            return BackendServer.crmError(400, "The game does not exist.");
        }
        JsonObject chances = game.getAsJsonObject("chances");
        int left = chances.has(member) ? chances.get(member).getAsInt() : 0;
        if (left <= 0) {
            return BackendServer.crmError(400, "You have no chances left.");
        }
        List<JsonObject> stock = new ArrayList<>();
        for (JsonElement e : game.getAsJsonArray("prizeConfigs")) {
            if (e.getAsJsonObject().get("quantity").getAsInt() > 0) {
                stock.add(e.getAsJsonObject());
            }
        }
        if (stock.isEmpty()) {
            return BackendServer.crmError(400, "All prizes have been given out.");
        }
        JsonObject prize = stock.get(random.nextInt(stock.size()));
        prize.addProperty("quantity", prize.get("quantity").getAsInt() - 1);
        chances.addProperty(member, left - 1);
        if (prize.get("prizeType").getAsInt() == 1) {
            addPoints(member, Integer.parseInt(prize.get("prizeTypeValue").getAsString()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("luckyDipId", game.get("id").getAsInt());
        result.addProperty("clientSeed", request.has("clientSeed") ? request.get("clientSeed").getAsString() : "");
        result.addProperty("availableChances", left - 1);
        result.add("prize", prize.deepCopy());
        return BackendServer.crm(result);
    }

    private synchronized BackendServer.Reply calendarCall(String call, JsonObject request, String member) {
        JsonObject game = null;
        for (JsonElement e : server.seed.getAsJsonArray("calendar_games")) {
            if (e.getAsJsonObject().get("game_code").getAsString().equals(request.get("gameCode").getAsString())) {
                game = e.getAsJsonObject();
            }
        }
        if (game == null) {
            return new BackendServer.Reply(404, BackendServer.cmsMessage("The game does not exist."));
        }
        JsonArray days = game.getAsJsonArray("rewards");
        long since = ChronoUnit.DAYS.between(LocalDate.parse(game.get("start_date").getAsString()), LocalDate.now());
        int today = (int) Math.floorMod(since, days.size()) + 1;
        JsonArray redeemed = objectKey(game, "redeemed").has(member) ? game.getAsJsonObject("redeemed").getAsJsonArray(member) : new JsonArray();
        game.getAsJsonObject("redeemed").add(member, redeemed);
        if (call.endsWith("redeem-calendar-game-reward")) {
            int day = request.get("dayNumber").getAsInt();
            String message = "Reward redeemed.";
            if (day != today) {
                message = "Only today's reward can be redeemed.";
            } else if (redeemed.contains(new JsonPrimitive(day))) {
                message = "Today's reward has already been redeemed.";
            } else {
                redeemed.add(day);
                addPoints(member, days.get(day - 1).getAsJsonObject().get("points").getAsInt());
            }
            JsonObject answer = BackendServer.cmsMessage(message);
            answer.addProperty("result", message.equals("Reward redeemed."));
            return new BackendServer.Reply(200, answer);
        }
        JsonArray state = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject item = days.get(i).getAsJsonObject().deepCopy();
            item.addProperty("dayNumber", i + 1);
            item.addProperty("redeemed", redeemed.contains(new JsonPrimitive(i + 1)));
            state.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("gameCode", game.get("game_code").getAsString());
        result.addProperty("today", today);
        result.add("days", state);
        return BackendServer.cms(result);
    }
}
