// Stand-in for the app's backends: the cyhd stack (swl.com.requestframe.cyhd.api2 LoginApi,
// PortalApi, PortalMiscApi under /cyhd/...): login, columns, items and episodes, search, shelves,
// recommends, play authorisation, live channels, SLB info, heartbeat, access log, adverts; and the
// SLB service that turns a play address into the URL of the file this server serves
// (<cdn>/slb/v5/vod/getSlbDes and <cdn>/slb/v5/live/getSlbDes).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/**
 * register binds each /cyhd path to a handler on the server, and /slb/v5/ by prefix. The handlers
 * read the JSON body, find the member or catalogue entry and reply through ok or fail; play
 * authorisation, column lists, search, shelves and recommend resources come from PortalRoutes.
 * Pages in search and liveData count from 1, so pageNum 3 with pageSize 20 gives items 40 to 59.
 * slb decrypts the play address and needs its byte length to equal length, else it answers 400. A
 * live address maps its media_code to a channel's file, a VOD address passes only under this
 * server's /files/video/, and anything else gets 404.
 */
final class CyhdRoutes extends Routes {
    private final PortalRoutes portal;

    CyhdRoutes(StandInServer server, PortalRoutes portal) {
        super(server);
        this.portal = portal;
    }

    @Override
    void register() {
        server.route("/cyhd/login", this::login);
        server.route("/cyhd/portal/getColumnContents", this::columnContents);
        server.route("/cyhd/portal/getItemData", this::itemData);
        server.route("/cyhd/portal/searchByName", this::search);
        server.route("/cyhd/portal/getShelveData", this::shelveData);
        server.route("/cyhd/portal/startPlayVOD", call -> portal.playAuth(call, call.json()));
        server.route("/cyhd/portal/getRecommends", this::recommends);
        server.route("/cyhd/portal/getColumnRecommendResource", call -> ok(call, portal.recommendResource(call.json())));
        server.route("/cyhd/misc/getLiveData", this::liveData);
        server.route("/cyhd/misc/getSlbInfo", this::slbInfo);
        server.route("/cyhd/misc/heartBeat", this::heartBeat);
        server.route("/cyhd/misc/postAccessLog", this::accessLog);
        server.route("/cyhd/misc/getAdvertConfig", call -> call.json(Wire.GSON.toJson(catalogue.object("adverts"))));
        server.prefix("/slb/v5/", this::slb);
    }

    /** Signs in with the member system's token, or with user name and password. */
    private void login(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        Members.Member m = members.byCredentials(body);
        if (m == null) {
            Members.Member byName = members.byAccount(str(body, "userName"));
            String password = str(body, "password");
            if (byName != null && password != null && password.equals(byName.password)) {
                m = byName;
            }
        }
        if (m == null) {
            fail(call, "cyhd000401", "wrong user or password");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", m.userCode);
        data.addProperty("authToken", m.userToken);
        data.addProperty("deviceId", Catalogue.str(body, "deviceId", ""));
        data.addProperty("userName", m.tourist() ? m.userCode : m.account);
        ok(call, data);
    }

    private void columnContents(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        int id = num(body, 0, "columnId", "id");
        JsonObject data = new JsonObject();
        data.add("childColumnList", portal.columnList(id, num(body, 1, "pageNum"), num(body, 0, "pageSize"), false));
        ok(call, data);
    }

    private void itemData(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        JsonObject asset = catalogue.assetOfContent(str(body, "contentId"));
        if (asset == null) {
            fail(call, "cyhd000404", "no such content");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("assetData", catalogue.assetWithEpisodes(asset, "1".equals(str(body, "sortType"))));
        ok(call, data);
    }

    /** The portal search, each group cut to the page asked for. */
    private void search(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        JsonObject data = portal.searchData(body);
        int size = num(body, 20, "pageSize");
        int from = Math.max(num(body, 1, "pageNum") - 1, 0) * size;
        for (JsonElement g : data.getAsJsonArray("searchItemList")) {
            JsonArray all = g.getAsJsonObject().getAsJsonArray("itemList");
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && i < from + size; i++) {
                page.add(all.get(i));
            }
            g.getAsJsonObject().add("itemList", page);
        }
        ok(call, data);
    }

    /** ColumnListFragPresenter names the column in programType. */
    private void shelveData(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        List<JsonObject> assets = catalogue.assetsOf(num(body, 0, "programType", "columnId"));
        ok(call, portal.shelve(assets, str(body, "label", "actionType"), num(body, 1, "pageNum"), num(body, 20, "pageSize")));
    }

    private void recommends(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String codes = String.valueOf(body.get("recommendCodes"));
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.list("recommends")) {
            JsonObject r = e.getAsJsonObject();
            if (!codes.contains("\"" + r.get("recommendCode").getAsString() + "\"")) {
                continue;
            }
            JsonArray contents = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("contentIds")) {
                JsonObject a = catalogue.asset(id.getAsString());
                JsonObject c = new JsonObject();
                for (String key : new String[]{"contentId", "name", "viewPoint", "type", "description", "updateCount", "programType"}) {
                    c.add(key, a.get(key));
                }
                c.addProperty("url", "");
                c.addProperty("remark", "");
                c.add("posterList", catalogue.posters(a.get("contentId").getAsString()));
                contents.add(c);
            }
            JsonObject out = new JsonObject();
            out.add("recommendCode", r.get("recommendCode"));
            out.add("scheduleName", r.get("scheduleName"));
            out.add("contentList", contents);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("recommendList", list);
        ok(call, data);
    }

    private void liveData(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        JsonArray all = catalogue.list("channels");
        int count = num(body, 0, "count");
        int size = count > 0 ? count : all.size();
        int from = Math.max(num(body, 1, "page") - 1, 0) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            JsonObject channel = catalogue.channelJson(all.get(i).getAsJsonObject());
            channel.addProperty("channelCode", Catalogue.str(channel, "code", ""));
            list.add(channel);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalSize", all.size());
        data.add("channelList", list);
        ok(call, data);
    }

    /** One CDN: this server, as main and spare address. */
    private void slbInfo(StandInServer.Call call) throws IOException {
        JsonObject cdn = new JsonObject();
        cdn.addProperty("main_addr", server.baseUrl());
        cdn.addProperty("spared_addr", server.baseUrl());
        cdn.addProperty("url", server.baseUrl());
        JsonArray list = new JsonArray();
        list.add(cdn);
        JsonObject data = new JsonObject();
        data.add("cdn_list", list);
        ok(call, data);
    }

    private void heartBeat(StandInServer.Call call) throws IOException {
        server.keep(call.path, call.json());
        if (members.byCredentials(call.json()) == null) {
            fail(call, "cyhd000401", "not signed in");
        } else {
            ok(call, null);
        }
    }

    /** Plain BaseResult; the log is encrypted with the access key, and kept when it reads. */
    private void accessLog(StandInServer.Call call) throws IOException {
        JsonObject log = Wire.readJson(call.text(), Wire.ACCESS_KEY);
        if (log != null) {
            server.keep(call.path, log);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("returnCode", log == null ? "1" : "0");
        reply.addProperty("errorMessage", log == null ? "unreadable log" : "");
        call.json(Wire.GSON.toJson(reply));
    }

    /**
     * SLB: data is the encrypted play address (VOD: a file URL this server gave in startPlayVOD;
     * live: the channel's address with "&media_code=<playCode>"), length its plain byte length.
     * The answer is {data: encrypted {redirect_url, mark}}; an address that is not ours gets 404.
     */
    private void slb(StandInServer.Call call) throws IOException {
        String param = Wire.slbDecrypt(String.valueOf(call.query.get("data")));
        if (param == null || param.getBytes().length != StandInServer.intOf(call.query.get("length"))) {
            call.send(400, "text/plain", new byte[0]);
            return;
        }
        String redirect = null;
        String mark = "";
        if (call.path.startsWith("/slb/v5/live/")) {
            int at = param.lastIndexOf("&media_code=");
            JsonObject channel = at < 0 ? null : catalogue.channel(param.substring(at + 12));
            if (channel != null) {
                redirect = catalogue.playUrl("live_" + channel.get("playCode").getAsString());
                mark = channel.get("playCode").getAsString();
            }
        } else if (param.startsWith(server.baseUrl() + "/files/video/")) {
            redirect = param;
        }
        if (redirect == null) {
            call.send(404, "text/plain", new byte[0]);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("redirect_url", redirect);
        result.addProperty("mark", mark);
        JsonObject reply = new JsonObject();
        reply.addProperty("data", Wire.slbEncrypt(Wire.GSON.toJson(result)));
        call.json(Wire.GSON.toJson(reply));
    }
}
