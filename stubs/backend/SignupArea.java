package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The backend's endpoints for sign up in four steps: the email check, the OTP sent to
 * the mobile number and its check, and the registration of the new member (with the Facebook
 * login it binds, when the sign-up linked one).
 */
public final class SignupArea implements BackendServer.Area {
    /** The code that GetOTP last sent to each mobile number (without "+65 "): the phone's SMS. */
    private static final Map<String, String> SENT_OTPS = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final BackendServer server;

    SignupArea(BackendServer server) {
        this.server = server;
        server.joinTexts("signup_texts");
    }

    /** The OTP that the SMS to this mobile number (without "+65 ") carried, or null. */
    public static String otpSentTo(String mobileNo) {
        synchronized (SENT_OTPS) {
            return SENT_OTPS.get(mobileNo);
        }
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "POST /crm/api/services/app/MemberAccount/IsEmailAvailable": {
                String email = text(request, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return BackendServer.crmError(400, "Please enter a valid email address.");
                }
                return find("email", email) != null ? BackendServer.crmError(400, "This email address is already registered.")
                        : BackendServer.crm(new JsonPrimitive(true));
            }
            case "GET /crm/api/services/app/MemberAccount/GetOTP": {
                String mobile = text(request, "MobileNo");
                if (!mobile.matches("[789]\\d{7}")) {
                    return BackendServer.crmError(400, "Please enter a valid mobile number.");
                }
                synchronized (SENT_OTPS) {
                    SENT_OTPS.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
                }
                return BackendServer.crm(new JsonPrimitive(true));
            }
            case "POST /crm/api/services/app/MemberAccount/ValidateOTP": {
                String mobile = text(request, "mobileNo");
                String sent = otpSentTo(mobile);
                if (sent == null || !sent.equals(text(request, "otpInput"))) {
                    return BackendServer.crmError(400, "The OTP is invalid or has expired.");
                }
                verified.add(mobile);
                JsonObject result = new JsonObject();
                result.add("memberships", new JsonArray());
                return BackendServer.crm(result);
            }
            case "POST /crm/api/services/app/MemberAccount/Register":
                return register(request);
            default:
                return null;
        }
    }

    private BackendServer.Reply register(JsonObject request) {
        String mobile = text(request, "mobileNo");
        if (find("email", text(request, "email")) != null) {
            return refused("This email address is already registered.");
        }
        if (find("mobileNo", mobile) != null) {
            return refused("This mobile number is already registered.");
        }
        if (!verified.contains(mobile)) {
            return refused("Please verify your mobile number with the OTP first.");
        }
        JsonArray members = server.seed.getAsJsonArray("members");
        String id = String.format("BM%04d", members.size() + 1);
        JsonObject m = new JsonObject();
        m.addProperty("memberID", id);
        m.addProperty("email", text(request, "email"));
        m.addProperty("mobileNo", mobile);   // as the app sends it, without "+65 " (Contact us adds that itself)
        for (String key : new String[]{"password", "name", "surname", "gender", "dob", "referralCode", "promotionCode"}) {
            m.addProperty(key, text(request, key));
        }
        m.addProperty("country", "Singapore");
        m.addProperty("joinDate", LocalDate.now().toString());
        m.add("smsSubscription", request.get("smsSubscription"));
        m.add("mailingLists", new JsonArray());
        m.add("interestGroupLists", new JsonArray());
        JsonObject auth = request.has("externalAuth") && request.get("flagId").getAsInt() == 2
                ? request.getAsJsonObject("externalAuth") : null;
        JsonArray logins = new JsonArray();
        if (auth != null) {   // the Facebook login that step one linked: its token now signs this member in
            JsonObject login = new JsonObject();
            login.add("loginProvider", auth.get("authProvider"));
            login.add("providerDisplayName", auth.get("authProvider"));
            login.add("providerKey", auth.get("providerKey"));
            login.add("providerAccessCode", auth.get("providerAccessCode"));
            logins.add(login);
        }
        m.add("memberLogins", logins);
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", String.format("88%08d", members.size() + 1));
        card.addProperty("cardTier", "Member");
        card.addProperty("printedName", text(request, "name") + " " + text(request, "surname"));
        card.addProperty("membershipStatusCode", "ACTIVE");
        card.addProperty("membershipTypeCode", "BM");
        card.addProperty("totalPointsBalance", 0);
        card.addProperty("nettToNextTier", 1000);
        card.addProperty("expiryDate", LocalDate.now().plusYears(2).withDayOfYear(1).minusDays(1) + "T00:00:00");
        m.add("card", card);
        members.add(m);
        verified.remove(mobile);
        JsonObject result = new JsonObject();
        result.addProperty("memberId", id);
        return BackendServer.crm(result);
    }

    /** A refused registration: the CRM envelope, with the text also as the message that BaseResponse reads. */
    private static BackendServer.Reply refused(String message) {
        BackendServer.Reply reply = BackendServer.crmError(400, message);
        reply.json().addProperty("message", message);
        return reply;
    }

    private JsonObject find(String field, String value) {
        for (JsonElement e : server.seed.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
