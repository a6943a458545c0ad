// Stand-in for the app's backends: the catalogue they answer from (columns, assets with episodes
// and posters, live channels with their programme guide, packages, adverts, notices), read from
// the data file /standin/catalogue.json shipped beside this class.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the JSON catalogue resource once, with each {base} replaced by the server's base URL, and
 * answers lookups by scanning its lists in order. The *Json methods deep-copy a record, drop
 * internal keys (poster, columns, episodes, programmes) and add two posters, type 1 at 270x390 and
 * type 2 at 640x360. assetsOf collects a column and all columns below it before matching assets.
 * guide places each HH:mm programme on the chosen local day and reports it in UTC; when an end is
 * at or before its start, as 23:00 to 01:00, the end moves a day later.
 */
final class Catalogue {
    final JsonObject root;
    private final String baseUrl;

    Catalogue(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Catalogue.class.getResourceAsStream("/standin/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("/standin/catalogue.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Links in the data file name the server as {base}.
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray list(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    // ---- columns ----

    JsonObject column(int id) {
        for (JsonElement e : list("columns")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> children(int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("columns")) {
            if (e.getAsJsonObject().get("parentId").getAsInt() == parentId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The column as the portals send it, with its posters and, if asked, its first assets. */
    JsonObject columnJson(JsonObject col, boolean withAssets) {
        JsonObject out = col.deepCopy();
        out.remove("poster");
        out.add("posterList", posters(str(col, "poster", "column" + col.get("id").getAsInt())));
        if (withAssets) {
            JsonArray assets = new JsonArray();
            List<JsonObject> in = assetsOf(col.get("id").getAsInt());
            for (int i = 0; i < in.size() && i < 20; i++) {
                assets.add(assetJson(in.get(i)));
            }
            out.add("assetList", assets);
        }
        return out;
    }

    // ---- assets ----

    JsonObject asset(String contentId) {
        for (JsonElement e : list("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("contentId").getAsString().equals(contentId)) {
                return a;
            }
        }
        return null;
    }

    /** The asset an episode belongs to, or the asset itself. */
    JsonObject assetOfContent(String contentId) {
        JsonObject a = asset(contentId);
        if (a != null || contentId == null) {
            return a;
        }
        for (JsonElement e : list("assets")) {
            for (JsonElement ep : e.getAsJsonObject().getAsJsonArray("episodes")) {
                if (contentId.equals(ep.getAsJsonObject().get("contentId").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The assets filed under a column or any column below it. */
    List<JsonObject> assetsOf(int columnId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(columnId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject c : children(ids.get(i))) {
                ids.add(c.get("id").getAsInt());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("assets")) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement c : a.getAsJsonArray("columns")) {
                if (ids.contains(c.getAsInt())) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** Assets whose name, alias, tags or people hold the keyword, case aside. */
    List<JsonObject> search(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return out;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : list("assets")) {
            JsonObject a = e.getAsJsonObject();
            String hay = (str(a, "name", "") + "|" + str(a, "alias", "") + "|" + str(a, "tags", "") + "|"
                    + str(a, "actorDisplay", "") + "|" + str(a, "director", "")).toLowerCase(Locale.ROOT);
            if (hay.contains(k)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The asset as a shelf item (ShelveAsset / SearchShelveItem): its fields and posters. */
    JsonObject assetJson(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("columns");
        out.remove("episodes");
        out.remove("poster");
        out.addProperty("volumnCount", String.valueOf(a.getAsJsonArray("episodes").size()));
        out.add("posterList", posters(a.get("contentId").getAsString()));
        return out;
    }

    /** The asset with its episodes (AssetData / ItemAssetData). */
    JsonObject assetWithEpisodes(JsonObject a, boolean descending) {
        JsonObject out = assetJson(a);
        JsonArray episodes = new JsonArray();
        for (JsonElement ep : a.getAsJsonArray("episodes")) {
            JsonObject e = ep.getAsJsonObject().deepCopy();
            for (String key : new String[]{"vipType", "programType", "packageCode", "packagePrice", "currencySymbol", "programModel"}) {
                if (!e.has(key) && a.has(key)) {
                    e.add(key, a.get(key));
                }
            }
            episodes.add(e);
        }
        if (descending) {
            JsonArray reversed = new JsonArray();
            for (int i = episodes.size() - 1; i >= 0; i--) {
                reversed.add(episodes.get(i));
            }
            episodes = reversed;
        }
        out.add("simpleProgramList", episodes);
        return out;
    }

    String playUrl(String contentId) {
        return baseUrl + "/files/video/" + contentId + ".mp4";
    }

    // ---- live ----

    JsonObject channel(String idOrCode) {
        for (JsonElement e : list("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (idOrCode != null && (idOrCode.equals(str(c, "contentId", null)) || idOrCode.equals(str(c, "code", null))
                    || idOrCode.equals(str(c, "playCode", null)) || idOrCode.equals(str(c, "channelNumber", null)))) {
                return c;
            }
        }
        return null;
    }

    JsonObject channelJson(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("programmes");
        out.add("posterList", posters(c.get("contentId").getAsString()));
        return out;
    }

    /**
     * The channel's guide for the day dayIndex days from today, its times in UTC. Today is
     * taken from System.currentTimeMillis, the clock the rest of the server (and the app) reads.
     */
    JsonArray guide(JsonObject c, int dayIndex) {
        JsonArray out = new JsonArray();
        LocalDate day = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(dayIndex);
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("programmes")) {
            JsonObject p = e.getAsJsonObject();
            long start = millis(day, p.get("start").getAsString());
            long end = millis(day, p.get("end").getAsString());
            if (end <= start) {
                end += 86400000L;
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", c.get("contentId").getAsString() + "_" + dayIndex + "_" + (n++));
            g.addProperty("channelCode", str(c, "code", ""));
            g.addProperty("programName", p.get("programName").getAsString());
            g.addProperty("startTime", UTC_TIME.format(Instant.ofEpochMilli(start)));
            g.addProperty("endTime", UTC_TIME.format(Instant.ofEpochMilli(end)));
            out.add(g);
        }
        return out;
    }

    /** Guide times as the app reads them (Clock): yyyyMMddHHmmss in UTC. */
    static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    private static long millis(LocalDate day, String hhmm) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- helpers ----

    JsonArray posters(String name) {
        JsonArray list = new JsonArray();
        for (String type : new String[]{"1", "2"}) {
            JsonObject p = new JsonObject();
            p.addProperty("name", name);
            p.addProperty("fileUrl", baseUrl + "/files/poster/" + name + "_" + type + ".png");
            p.addProperty("fileType", type);
            p.addProperty("size", "1".equals(type) ? "270x390" : "640x360");
            list.add(p);
        }
        return list;
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
