package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (the CRM, CMS and ORDER services), for runs and tests on this
 * machine: the JDK's HTTP server on 127.0.0.1, in-memory state seeded from stubs/backend/seed.json.
 * The three base URLs of src/main/res/values/backend.xml point at its /crm/, /cms/ and /order/.
 * The CRM answers in its envelope ({"result", "success", "error", ...}), the CMS as {"message", "result"}.
 * A member is known by the headerToken header, a token that the server gave out (or that a test
 * told it of with {@link #issueToken}), or else by the bearer token of a login (Authorization).
 */
public final class BackendServer {
    private final HttpServer server;
    final JsonObject seed;
    final Map<String, String> tokens = new HashMap<>();   // headerToken -> memberID
    /** "provider accessToken" -> the provider's user id: the sign-ins (Facebook's) that a test told of. */
    final Map<String, String> externalTokens = new HashMap<>();
    /** Uploaded files (ActivitiesArea's receipt images) by file name, served back under /crm/File/. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** The endpoints of each area of the app, one file each; the first that answers a call wins. */
    private final List<Area> areas;

    /** One area's endpoints: answers the call ("METHOD /service/path"), or null when it isn't its own. */
    interface Area {
        Reply route(String call, JsonObject request, String member);
    }

    public BackendServer(int port) throws IOException {
        this(port, Path.of("stubs/backend/seed.json"));
    }

    public BackendServer(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        areas = List.of(new AccessArea(this), new SignupArea(this), new HomeArea(this), new WalletArea(this),
                new ParkingArea(this), new AccountArea(this), new ActivitiesArea(this), new CatalogueArea(this));
        joinTexts("cms_labels");   // the plain labels of the CMS texts that neither the settings nor an area give
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The live state under a top-level key of the seed (as the endpoints changed it), for tests to check. */
    public synchronized JsonElement state(String key) {
        return seed.get(key);
    }

    /** Gives the member a header token, as a sign-in would; returns it. */
    public synchronized String issueToken(String memberId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, memberId);
        return token;
    }

    /** Tells the backend of a provider's sign-in (a made-up Facebook token for its user id), as that provider would vouch for it. */
    public synchronized void knowExternalToken(String provider, String accessToken, String providerUserId) {
        externalTokens.put(provider + " " + accessToken, providerUserId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject request = new JsonObject();
        if (type != null && type.startsWith("multipart/")) {   // a file upload: the parts' bytes as they came
            request.addProperty("multipart", java.util.Base64.getEncoder().encodeToString(raw));
        } else if (!body.isBlank()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                request = json.getAsJsonObject();
            } else {
                request.add("body", json);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();   // a GET's @Query parameters join the request
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            // a repeated parameter (ModeFilters=1&ModeFilters=3) arrives as one comma-separated list
            request.addProperty(key, request.has(key) ? request.get(key).getAsString() + "," + value : value);
        }
        String member;
        synchronized (this) {
            member = tokens.get(exchange.getRequestHeaders().getFirst("headerToken"));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");   // "Bearer " + a login's accessToken
            if (member == null && authorization != null && authorization.startsWith("Bearer ")) {
                member = tokens.get(authorization.substring("Bearer ".length()));
                String header = exchange.getRequestHeaders().getFirst("headerToken");
                if (member != null && tokens.containsKey(header)) {   // the session's (guest) header token now names the member
                    tokens.put(header, member);
                }
            }
        }
        if (path.startsWith("/cms/images/")) {   // the art that the settings name: stubs/backend/images
            Path file = Path.of("stubs/backend/images").resolve(path.substring("/cms/images/".length())).normalize();
            byte[] image = file.startsWith(Path.of("stubs/backend/images")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            sendFile(exchange, path.endsWith(".pdf") ? "application/pdf" : "image/png", image);
            return;
        }
        if (path.startsWith("/crm/File/") && exchange.getRequestMethod().equals("GET")) {   // an uploaded file, under the name UploadImageFile gave it
            sendFile(exchange, "image/jpeg", uploads.get(path.substring("/crm/File/".length())));
            return;
        }
        Reply reply;
        try {
            reply = route(exchange.getRequestMethod() + " " + path, request, member);
        } catch (RuntimeException e) {
            reply = crmError(500, e.toString());
        }
        byte[] out = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers with the file's bytes, or 404 when there is none. */
    private static void sendFile(HttpExchange exchange, String type, byte[] file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (file != null) {
                os.write(file);
            }
        }
    }

    private Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "GET /cms/settings":
                return cms(withBase(seed.get("settings")));
            case "POST /cms/get-mall-list":
                return cms(withBase(mallList(request)));
            case "GET /crm/api/MemberTokenAuth/RenewToken":
                return member == null ? crmError(401, "Current user did not login to the application!")
                        : crm(accessToken(member));
            case "GET /crm/api/services/app/Membership/GetProfile":
                return member == null ? crmError(401, "Current user did not login to the application!")
                        : crm(profile(member));
            default:
                for (Area area : areas) {
                    Reply reply = area.route(call, request, member);
                    if (reply != null) {
                        return reply;
                    }
                }
                return new Reply(404, cmsMessage("Not found: " + call));
        }
    }

    /** The seed names its images under {base}: this server's own /cms/. */
    JsonElement withBase(JsonElement json) {
        return JsonParser.parseString(json.toString().replace("{base}", "http://127.0.0.1:" + port() + "/cms/"));
    }

    /** An area's own CMS texts (the seed key holds cms_text objects by name) join the settings' ones. */
    void joinTexts(String key) {
        for (Map.Entry<String, JsonElement> texts : seed.getAsJsonObject(key).entrySet()) {
            texts.getValue().getAsJsonObject().entrySet().forEach(t -> seed.getAsJsonObject("settings").getAsJsonObject(texts.getKey()).add(t.getKey(), t.getValue()));
        }
    }

    private JsonArray mallList(JsonObject request) {
        List<JsonObject> malls = new ArrayList<>();
        JsonArray types = request.has("parking_type") ? request.getAsJsonArray("parking_type") : new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("malls")) {
            JsonObject mall = e.getAsJsonObject();
            boolean wanted = types.isEmpty();
            for (JsonElement t : types) {
                wanted |= mall.getAsJsonArray("parking_types").contains(t);
            }
            if (wanted) {
                malls.add(mall);
            }
        }
        String order = request.has("sort_order") ? request.get("sort_order").getAsString() : "";   // an id of settings' mall_sort_filter
        Comparator<JsonObject> byName = Comparator.comparing(m -> m.get("mall_name").getAsString());
        malls.sort(order.equals("2") ? byName.reversed() : byName);
        JsonArray out = new JsonArray();
        malls.forEach(out::add);
        return out;
    }

    JsonObject findMember(String memberId) {
        for (JsonElement e : seed.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("memberID").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no member " + memberId);
    }

    private JsonObject accessToken(String memberId) {
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", UUID.randomUUID().toString());
        result.addProperty("expireInSeconds", 86400);
        result.addProperty("memberId", memberId);
        result.addProperty("userName", findMember(memberId).get("email").getAsString());
        return result;
    }

    /** The member as GetProfile and UpdateProfile serve it: dob as the profile screen reads it (yyyy-MM-dd'T'HH:mm:ss and an RFC 822 offset such as +0800: the backend's zone). */
    JsonObject profile(String memberId) {
        JsonObject profile = findMember(memberId).deepCopy();
        profile.remove("password");
        profile.remove("card");
        String dob = profile.has("dob") && !profile.get("dob").isJsonNull() ? profile.get("dob").getAsString() : "";
        if (dob.length() >= 10) {   // the seed's date, or the local date-time that sign-up and the date-of-birth popup send: midnight of that day in the backend's zone
            profile.addProperty("dob", java.time.LocalDate.parse(dob.substring(0, 10)).atStartOfDay(java.time.ZoneId.systemDefault())
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")));
        }
        return profile;
    }

    static Reply cms(JsonElement result) {
        JsonObject json = cmsMessage("success");
        json.add("result", result);
        return new Reply(200, json);
    }

    static JsonObject cmsMessage(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return json;
    }

    static Reply crm(JsonElement result) {
        JsonObject json = new JsonObject();
        json.add("result", result);
        json.addProperty("success", true);
        json.add("error", null);
        json.addProperty("unAuthorizedRequest", false);
        json.addProperty("__abp", true);
        return new Reply(200, json);
    }

    static Reply crmError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", 0);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("result", null);
        json.addProperty("success", false);
        json.add("error", error);
        json.addProperty("unAuthorizedRequest", status == 401);
        json.addProperty("__abp", true);
        return new Reply(status, json);
    }

    record Reply(int status, JsonObject json) {
    }

    /** Runs the server on its own: java ... backend.BackendServer [port], 8089 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("stubs/backend on http://127.0.0.1:" + backend.port() + "/crm/, /cms/, /order/");
    }
}
