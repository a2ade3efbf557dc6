package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The backend's endpoints for home feed, mall filter, notifications, push and deep links. */
final class HomeArea implements BackendServer.Area {
    /** Sections of get-home-campaigns, a section's campaigns, and campaigns of get-home-interest-campaigns, per page. */
    static final int PAGE_SIZE = 2;
    private static final DateTimeFormatter SENT_ON = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'+08:00'");
    private final BackendServer server;

    HomeArea(BackendServer server) {
        this.server = server;
        server.joinTexts("home_texts");
    }

    @Override
    public BackendServer.Reply route(String call, JsonObject request, String member) {
        switch (call) {
            case "POST /cms/get-home-data":   // the top slider and the shortcut menu
                return BackendServer.cms(server.withBase(server.seed.getAsJsonObject("home")));
            case "POST /cms/get-home-campaigns":   // a page of the sections, their campaigns in the picked malls
                return BackendServer.cms(server.withBase(sections(request)));
            case "POST /cms/get-home-interest-campaigns":   // a page of the campaigns of the member's interests
                return BackendServer.cms(server.withBase(interestCampaigns(request, member)));
            case "POST /cms/get-game-data":   // the ongoing game (seed "game")
                return BackendServer.cms(server.withBase(server.seed.get("game")));
            case "POST /crm/api/services/app/Membership/RetrieveInAppMessage":   // a guest (no member) has none
                return BackendServer.crm(messages(request, member));
            default:
                return null;
        }
    }

    private static int page(JsonObject request) {
        return request.has("page") ? Math.max(1, request.get("page").getAsInt()) : 1;
    }

    /** Whether the campaign is in one of the malls of filter_by_mall (all malls when none is picked). */
    private static boolean inMalls(JsonObject campaign, JsonObject request) {
        JsonArray malls = request.has("filter_by_mall") ? request.getAsJsonArray("filter_by_mall") : new JsonArray();
        for (JsonElement mall : malls) {
            if (campaign.getAsJsonArray("mall_ids").contains(mall)) {
                return true;
            }
        }
        return malls.isEmpty();
    }

    private JsonArray campaignsOf(String groupSlug, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("campaigns")) {
            JsonObject campaign = e.getAsJsonObject();
            if (campaign.get("campaign_group_slug").getAsString().equals(groupSlug) && inMalls(campaign, request)) {
                items.add(campaign);
            }
        }
        return items;
    }

    private JsonObject sections(JsonObject request) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("home_sections")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            if (!section.has("items")) {
                JsonArray items = campaignsOf(section.get("campaign_group_slug").getAsString(), request);
                section.add("items", paged(items, 1).get("data"));   // the first page; "see all" lists the rest
                section.addProperty("campaignGroupItemsCount", items.size());
            }
            if (!section.getAsJsonArray("items").isEmpty()) {
                shown.add(section);
            }
        }
        return paged(shown, page(request));
    }

    /** The campaigns of the member's interests (seed "home_interests": interest -> campaign ids; a guest gets all). */
    private JsonObject interestCampaigns(JsonObject request, String member) {
        JsonObject byInterest = server.seed.getAsJsonObject("home_interests");
        JsonArray liked = new JsonArray();
        if (member == null) {
            byInterest.entrySet().forEach(e -> liked.addAll(e.getValue().getAsJsonArray()));
        } else {
            for (JsonElement interest : server.findMember(member).getAsJsonArray("interestGroupLists")) {
                String name = interest.getAsJsonObject().get("name").getAsString();
                if (byInterest.has(name)) {
                    liked.addAll(byInterest.getAsJsonArray(name));
                }
            }
        }
        JsonArray wanted = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("campaigns")) {
            JsonObject campaign = e.getAsJsonObject();
            if (liked.contains(campaign.get("ref_table_id")) && inMalls(campaign, request)) {
                JsonObject item = campaign.deepCopy();
                item.addProperty("list_type", "2");
                item.addProperty("is_title", wanted.isEmpty() ? 1 : 0);
                wanted.add(item);
            }
        }
        return paged(wanted, page(request));
    }

    private static JsonObject paged(JsonArray all, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            data.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalRecord", all.size());
        return result;
    }

    /**
     * The member's in-app messages sent between filterFrom and filterTo, newest first, a page of
     * maxResultCount from skipCount; asked for by blastID (a push), only that message, which is then read.
     */
    private JsonObject messages(JsonObject request, String member) {
        String blastId = request.has("blastID") ? request.get("blastID").getAsString() : "";
        String from = request.has("filterFrom") ? request.get("filterFrom").getAsString() : "";
        String to = request.has("filterTo") ? request.get("filterTo").getAsString() : "";
        JsonArray matching = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("notifications")) {
            JsonObject message = e.getAsJsonObject();
            if (!message.get("memberID").getAsString().equals(member)) {   // a guest's null matches none
                continue;
            }
            if (!message.has("sentOn")) {
                message.addProperty("sentOn", LocalDateTime.now().minusDays(message.get("daysAgo").getAsInt()).format(SENT_ON));
            }
            String sentOn = message.get("sentOn").getAsString();
            boolean inRange = (from.isEmpty() || sentOn.compareTo(from) >= 0) && (to.isEmpty() || sentOn.substring(0, 10).compareTo(to.substring(0, 10)) <= 0);
            if (blastId.isEmpty() ? inRange : message.get("blastID").getAsString().equals(blastId)) {
                if (!blastId.isEmpty()) {
                    message.addProperty("readStatus", true);
                    message.addProperty("viewedOn", LocalDateTime.now().format(SENT_ON));
                }
                matching.add(message);
            }
        }
        int skip = request.has("skipCount") ? request.get("skipCount").getAsInt() : 0;
        int max = request.has("maxResultCount") ? request.get("maxResultCount").getAsInt() : matching.size();
        JsonArray items = new JsonArray();
        for (int i = skip; i < Math.min(matching.size(), skip + max); i++) {
            items.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("totalCount", matching.size());
        return result;
    }
}
