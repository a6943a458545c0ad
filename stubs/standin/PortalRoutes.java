// Stand-in for the app's backends: the portal core (/api/portalCore/*, PortalApi of
// swl.com.requestframe.api2): columns, home, shelves, search, play authorisation, programme guide,
// bookmarks, likes, packages and orders. Orders are never paid here.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PortalRoutes extends Routes {
    private static final String P = "/api/portalCore/";
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    PortalRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route(P + "getColumnContents", this::columnContents);
        server.route(P + "getHome", this::home);
        server.route(P + "getColumnRecommendResource", call -> ok(call, recommendResource(call.json())));
        server.route(P + "getShelveData", this::shelveData);
        server.route(P + "getHotSearches", this::hotSearches);
        server.route(P + "searchByName", call -> ok(call, searchData(call.json())));
        server.route(P + "associate", this::associate);
        server.route(P + "startPlayVOD", call -> playAuth(call, call.json()));
        server.route(P + "getTodayProgram", this::todayProgram);
        server.route(P + "getBookMarks", this::bookMarks);
        server.route(P + "loveClick", this::loveClick);
        server.route(P + "packagePrice", this::packagePrice);
        server.route(P + "getPortalInfo", call -> {
            JsonObject data = new JsonObject();
            data.add("portalList", catalogue.list("portals"));
            ok(call, data);
        });
        server.route(P + "getAuthInfo", this::authInfo);
        server.route(P + "onlineOrder", this::onlineOrder);
        server.route(P + "orderTrack", this::orderTrack);
        server.route(P + "updateOrderStatus", this::updateOrderStatus);
    }

    private void columnContents(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        int id = num(body, 0, "id", "columnId");
        String flag = str(body, "flag", "columnFlag");
        JsonObject data = new JsonObject();
        data.add("childColumnList", columnList(id, "1".equals(flag) ? num(body, 1, "pageNum") : 1,
                "1".equals(flag) ? num(body, 0, "pageSize", "num") : 0, id != 0));
        ok(call, data);
    }

    /** The columns under id (root columns for 0), a page of them when pageSize is above 0. */
    JsonArray columnList(int id, int page, int pageSize, boolean withAssets) {
        List<JsonObject> cols = catalogue.children(id);
        JsonArray list = new JsonArray();
        int from = pageSize > 0 ? Math.max(page - 1, 0) * pageSize : 0;
        int to = pageSize > 0 ? Math.min(cols.size(), from + pageSize) : cols.size();
        for (int i = from; i < to; i++) {
            list.add(catalogue.columnJson(cols.get(i), withAssets));
        }
        return list;
    }

    private void home(StandInServer.Call call) throws IOException {
        server.keep(call.path, call.json());
        JsonObject home = catalogue.object("home");
        JsonObject data = new JsonObject();
        JsonArray columns = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("columns")) {
            JsonObject col = catalogue.column(id.getAsInt());
            if (col != null) {
                columns.add(catalogue.columnJson(col, false));
            }
        }
        data.add("columns", columns);
        JsonArray modules = new JsonArray();
        for (JsonElement m : home.getAsJsonArray("modules")) {
            JsonObject module = m.getAsJsonObject();
            JsonArray recommendList = new JsonArray();
            for (JsonElement r : module.getAsJsonArray("recommendList")) {
                JsonArray contents = new JsonArray();
                for (JsonElement c : r.getAsJsonObject().getAsJsonArray("contentList")) {
                    contents.add(content(c.getAsJsonObject()));
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("name", Catalogue.str(r.getAsJsonObject(), "name", ""));
                rec.add("contentList", contents);
                recommendList.add(rec);
            }
            JsonObject body = new JsonObject();
            body.add("recommendList", recommendList);
            JsonObject out = new JsonObject();
            out.addProperty("modulesId", module.get("modulesId").getAsString());
            out.addProperty("viewType", module.get("viewType").getAsString());
            out.add("body", body);
            modules.add(out);
        }
        data.add("modules", modules);
        ok(call, data);
    }

    /** One home item: what it points at (asset, channel, column or link) with its title and posters. */
    private JsonObject content(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("type", c.get("type").getAsString());
        String name = Catalogue.str(c, "name", "");
        String alias = Catalogue.str(c, "alias", "");
        String posterName = "home_" + c.get("type").getAsString() + "_" + name;
        if (c.has("asset")) {
            JsonObject a = catalogue.asset(c.get("asset").getAsString());
            out.add("asset", catalogue.assetJson(a));
            name = a.get("name").getAsString();
            alias = Catalogue.str(a, "alias", name);
            posterName = a.get("contentId").getAsString();
            out.add("description", a.get("description"));
        }
        if (c.has("channel")) {
            JsonObject ch = catalogue.channel(c.get("channel").getAsString());
            out.add("channel", catalogue.channelJson(ch));
            name = ch.get("name").getAsString();
            alias = Catalogue.str(ch, "alias", name);
            posterName = ch.get("contentId").getAsString();
        }
        if (c.has("column")) {
            JsonObject col = catalogue.column(c.get("column").getAsInt());
            out.add("column", catalogue.columnJson(col, true));
            JsonArray assets = new JsonArray();
            for (JsonObject a : catalogue.assetsOf(col.get("id").getAsInt())) {
                assets.add(catalogue.assetJson(a));
            }
            out.add("assetList", assets);
            if (name.isEmpty()) {
                name = col.get("name").getAsString();
                alias = Catalogue.str(col, "alias", name);
            }
        }
        if (c.has("url")) {
            out.addProperty("url", c.get("url").getAsString());
            // A link's title is read from contentEn, else contentZh.
            out.addProperty("contentZh", name);
            out.addProperty("contentEn", alias);
        }
        out.addProperty("name", name);
        out.addProperty("alias", alias);
        out.add("posterList", catalogue.posters(posterName));
        return out;
    }

    JsonObject recommendResource(JsonObject body) {
        int id = num(body, 0, "id", "columnId");
        JsonArray assets = new JsonArray();
        for (JsonObject a : catalogue.assetsOf(id)) {
            if ("1".equals(Catalogue.str(a, "recommend", "0"))) {
                assets.add(catalogue.assetJson(a));
            }
        }
        JsonObject data = new JsonObject();
        data.add("assetList", assets);
        return data;
    }

    private void shelveData(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        int columnId = num(body, 0, "sceneType", "columnId", "id");
        // PortalRepository sends the page in limit and the page size in offset.
        int page = num(body, 1, "limit", "pageNum");
        int size = num(body, 20, "offset", "pageSize");
        JsonObject data = shelve(catalogue.assetsOf(columnId), str(body, "actionType", "label"), page, size);
        // Each item carries the member's like of it.
        Members.Member m = members.byCredentials(body);
        synchronized (members) {
            for (JsonElement a : data.getAsJsonArray("assetList")) {
                a.getAsJsonObject().addProperty("whetherLoveCount", m != null && m.likes.contains(a.getAsJsonObject().get("contentId").getAsString()));
            }
        }
        ok(call, data);
    }

    /** A page of assets (page 0 and 1 are the first), kept to a score band like ">8", "<7" or "7<" when given. */
    JsonObject shelve(List<JsonObject> assets, String scoreBand, int page, int size) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject a : assets) {
            if (inBand(Catalogue.str(a, "score", "0"), scoreBand)) {
                kept.add(a);
            }
        }
        size = size <= 0 ? 20 : size;
        int from = Math.max(page - 1, 0) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < kept.size() && i < from + size; i++) {
            list.add(catalogue.assetJson(kept.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("assetList", list);
        data.addProperty("assetListTotalSize", kept.size());
        return data;
    }

    private static boolean inBand(String score, String band) {
        // The filter screen's last tab sends "7<": scores below 7.
        if (band != null && band.length() > 1 && band.endsWith("<")) {
            band = "<" + band.substring(0, band.length() - 1);
        }
        if (band == null || band.length() < 2 || (band.charAt(0) != '>' && band.charAt(0) != '<')) {
            return true;
        }
        double s = Double.parseDouble(score);
        double limit = Double.parseDouble(band.substring(1));
        return band.charAt(0) == '>' ? s > limit : s < limit;
    }

    private void hotSearches(StandInServer.Call call) throws IOException {
        JsonArray labels = new JsonArray();
        for (JsonElement e : catalogue.list("hotSearches")) {
            JsonObject l = new JsonObject();
            l.addProperty("lable", e.getAsString());
            labels.add(l);
        }
        JsonObject data = new JsonObject();
        data.add("lableList", labels);
        ok(call, data);
    }

    /** Search results grouped by programType; type (when sent) keeps one group. */
    JsonObject searchData(JsonObject body) {
        String keyword = str(body, "keyword", "name", "keyWord", "content");
        String type = str(body, "type", "programType");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject a : catalogue.search(keyword)) {
            String programType = Catalogue.str(a, "programType", "movie");
            // A programType name keeps one group; the numeric search types do not filter.
            if (!empty(type) && !type.matches("\\d+") && !type.equals(programType)) {
                continue;
            }
            groups.computeIfAbsent(programType, k -> new JsonArray()).add(catalogue.assetJson(a));
            total++;
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("programType", g.getKey());
            item.addProperty("totalSize", g.getValue().size());
            item.add("itemList", g.getValue());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalSize", total);
        data.add("searchItemList", items);
        return data;
    }

    private void associate(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        JsonArray names = new JsonArray();
        JsonArray aliases = new JsonArray();
        for (JsonObject a : catalogue.search(str(body, "content", "keyword"))) {
            names.add(a.get("name").getAsString());
            aliases.add(Catalogue.str(a, "alias", a.get("name").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("name", names);
        data.add("alias", aliases);
        ok(call, data);
    }

    /**
     * Play authorisation: the member must be known (a tourist will do for free content), VIP
     * content wants VIP time, SVIP content SVIP time, and pay-per-view content a paid order, which
     * this stand-in never has. An authorised play is the member's bookmark.
     */
    void playAuth(StandInServer.Call call, JsonObject body) throws IOException {
        Members.Member m = members.byCredentials(body);
        String contentId = str(body, "contentId", "code", "programContentId");
        JsonObject asset = catalogue.assetOfContent(contentId);
        if (m == null) {
            fail(call, "portal000002", "user not logged in");
            return;
        }
        if (asset == null) {
            fail(call, "portal000404", "no such content");
            return;
        }
        String refusal = refusal(m, asset);
        if (refusal != null) {
            fail(call, refusal, "not authorised to play this content");
            return;
        }
        bookmark(m, asset, contentId);
        String playId = contentId.equals(asset.get("contentId").getAsString()) && asset.getAsJsonArray("episodes").size() > 0
                ? asset.getAsJsonArray("episodes").get(0).getAsJsonObject().get("contentId").getAsString() : contentId;
        JsonArray urls = new JsonArray();
        urls.add(catalogue.playUrl(playId));
        JsonObject movie = new JsonObject();
        movie.addProperty("contentId", playId);
        movie.add("fileUrl", urls);
        JsonArray movies = new JsonArray();
        movies.add(movie);
        JsonObject data = new JsonObject();
        data.addProperty("contentId", playId);
        data.add("movieList", movies);
        ok(call, data);
    }

    /** Null when the member may play the asset, else the refusal code. */
    static String refusal(Members.Member m, JsonObject asset) {
        switch (Catalogue.str(asset, "vipType", "0")) {
            case "2":
                return m.isVip() ? null : "portal000451";
            case "3":
                return m.isSvip() ? null : "portal000452";
            case "4":
                return "portal000453";
            default:
                return null;
        }
    }

    private void bookmark(Members.Member m, JsonObject asset, String contentId) {
        JsonObject b = new JsonObject();
        b.addProperty("contentId", contentId);
        b.addProperty("seriesContentId", asset.get("contentId").getAsString());
        b.addProperty("name", asset.get("name").getAsString());
        b.addProperty("alias", Catalogue.str(asset, "alias", asset.get("name").getAsString()));
        b.addProperty("programType", Catalogue.str(asset, "programType", "movie"));
        b.addProperty("type", Catalogue.str(asset, "type", "1"));
        for (JsonElement ep : asset.getAsJsonArray("episodes")) {
            if (contentId.equals(ep.getAsJsonObject().get("contentId").getAsString())) {
                b.add("seriesNumber", ep.getAsJsonObject().get("seriesNumber"));
            }
        }
        b.addProperty("volumnCount", String.valueOf(asset.getAsJsonArray("episodes").size()));
        b.addProperty("duration", Catalogue.str(asset, "duration", ""));
        b.addProperty("playTime", "0");
        b.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
        b.add("posterList", catalogue.posters(asset.get("contentId").getAsString()));
        synchronized (members) {
            m.bookmarks.remove(asset.get("contentId").getAsString());
            m.bookmarks.put(asset.get("contentId").getAsString(), b);
        }
    }

    private void bookMarks(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        Members.Member m = members.byCredentials(body);
        if (m == null) {
            fail(call, "portal000002", "user not logged in");
            return;
        }
        List<JsonObject> all;
        synchronized (members) {
            all = new ArrayList<>(m.bookmarks.values());
        }
        java.util.Collections.reverse(all);
        int page = num(body, 1, "pageNum");
        int size = num(body, 100, "pageSize");
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && list.size() < size; i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("playType", Catalogue.str(body, "playType", "1"));
        mark.add("bookMarkList", list);
        JsonArray marks = new JsonArray();
        marks.add(mark);
        JsonObject data = new JsonObject();
        data.add("bookMark", marks);
        data.addProperty("totalSize", all.size());
        ok(call, data);
    }

    private void loveClick(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        Members.Member m = members.byCredentials(body);
        String code = str(body, "code", "contentId");
        if (m == null || code == null) {
            fail(call, "portal000002", "user not logged in");
            return;
        }
        // PortalRepository.likeContent sends the content type in actionType and the flag in
        // playType: "1" likes, anything else takes the like back.
        boolean like = "1".equals(str(body, "playType"));
        synchronized (members) {
            if (like) {
                m.likes.add(code);
            } else {
                m.likes.remove(code);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("whetherLove", like);
        ok(call, data);
    }

    private void packagePrice(StandInServer.Call call) throws IOException {
        String codes = str(call.json(), "packageCodes", "packageCode");
        // The VIP centre asks by kind: "vip" the mobile VIP packages (type 1), "vvip" the TV ones (type 2).
        String type = "vip".equals(codes) ? "1" : "vvip".equals(codes) ? "2" : null;
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.list("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (empty(codes) || codes.contains(p.get("packageCode").getAsString()) || p.get("packageType").getAsString().equals(type)) {
                list.add(p.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("packgePriceList", list);
        ok(call, data);
    }

    /** The packages and single titles the member holds: none are ever bought here. */
    private void authInfo(StandInServer.Call call) throws IOException {
        if (members.byCredentials(call.json()) == null) {
            fail(call, "portal000002", "user not logged in");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("packageList", new JsonArray());
        data.add("singleList", new JsonArray());
        ok(call, data);
    }

    private void todayProgram(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        int day = num(body, 0, "type", "dayIndex");
        JsonArray channels = new JsonArray();
        for (JsonElement e : catalogue.list("channels")) {
            JsonObject c = e.getAsJsonObject();
            String wanted = str(body, "contentId", "channelCode");
            if (!empty(wanted) && catalogue.channel(wanted) != c) {
                continue;
            }
            JsonObject ch = new JsonObject();
            ch.addProperty("contentId", c.get("contentId").getAsString());
            ch.addProperty("channelCode", Catalogue.str(c, "code", ""));
            ch.addProperty("name", c.get("name").getAsString());
            ch.addProperty("alias", Catalogue.str(c, "alias", ""));
            ch.add("preProgramList", catalogue.guide(c, day));
            channels.add(ch);
        }
        JsonObject data = new JsonObject();
        data.add("channelList", channels);
        ok(call, data);
    }

    /** Creates an order; it stays unpaid, as no payment reaches this stand-in. */
    private void onlineOrder(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        Members.Member m = members.byCredentials(body);
        if (m == null || m.tourist()) {
            fail(call, "portal000002", "user not logged in");
            return;
        }
        JsonObject order = new JsonObject();
        String code;
        synchronized (orders) {
            code = "ORD" + (100000 + orders.size() + 1);
            JsonObject pkg = null;
            // PortalRepository.createOnlineOrder hands its packageCode to OrderRequestService.onlineOrder
            // in the place the order body names platform.
            String packageCode = str(body, "platform");
            for (JsonElement e : catalogue.list("packages")) {
                if (e.getAsJsonObject().get("packageCode").getAsString().equals(packageCode)) {
                    pkg = e.getAsJsonObject();
                }
            }
            order.addProperty("orderCode", code);
            order.addProperty("uid", m.uid);
            order.addProperty("name", pkg == null ? "" : pkg.get("packageName").getAsString());
            order.addProperty("alias", pkg == null ? "" : Catalogue.str(pkg, "packageNameAlias", ""));
            order.addProperty("price", pkg == null ? "0" : pkg.get("price").getAsString());
            order.addProperty("currencySymbol", pkg == null ? "" : pkg.get("currencySymbol").getAsString());
            order.addProperty("payStatus", "0");
            order.addProperty("subTime", Catalogue.UTC_TIME.format(Instant.now()));
            orders.put(code, order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderCode", code);
        ok(call, data);
    }

    private void orderTrack(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        Members.Member m = members.byCredentials(body);
        String orderId = str(body, "orderId", "orderCode");
        JsonArray list = new JsonArray();
        synchronized (orders) {
            for (JsonObject o : orders.values()) {
                if ((m != null && o.get("uid").getAsInt() == m.uid) || o.get("orderCode").getAsString().equals(orderId)) {
                    list.add(o.deepCopy());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("orderInfoList", list);
        ok(call, data);
    }

    /** A client may cancel its order; it cannot mark it paid, since no payment arrives here. */
    private void updateOrderStatus(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        JsonObject order;
        synchronized (orders) {
            order = orders.get(str(body, "orderId", "orderCode"));
        }
        String status = String.valueOf(str(body, "status", "payStatus")).toLowerCase(Locale.ROOT);
        if (order == null) {
            fail(call, "portal000404", "no such order");
        } else if (status.equals("1") || status.contains("paid") || status.contains("success")) {
            fail(call, "portal000460", "order not paid");
        } else {
            synchronized (orders) {
                order.addProperty("payStatus", status);
            }
            ok(call, null);
        }
    }
}
