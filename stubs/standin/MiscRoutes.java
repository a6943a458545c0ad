// Stand-in for the app's backends: subtitles (/api/subs/terminal/metadata), the update check
// (/MarketServer/update), system notices (/notice/api/get_notice), the play-error report
// (/api/apk/playError), and the subtitle files they link to.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class MiscRoutes extends Routes {

    MiscRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("/api/subs/terminal/metadata", this::subtitles);
        server.prefix("/files/subtitle/", this::subtitleFile);
        server.route("/MarketServer/update", this::update);
        server.route("/notice/api/get_notice", this::notice);
        server.route("/api/apk/playError", this::playError);
    }

    /** The subtitle languages of an asset (or of the asset an episode belongs to) that has them. */
    private void subtitles(StandInServer.Call call) throws IOException {
        JsonObject body = call.json(Wire.SUBTITLE_KEY, Wire.DEFAULT_KEY);
        String mediaId = str(body, "mediaId", "contentId");
        JsonObject asset = catalogue.assetOfContent(mediaId);
        JsonArray list = new JsonArray();
        if (asset != null && "1".equals(Catalogue.str(asset, "subtitleFlag", "0"))) {
            for (JsonElement lang : catalogue.list("subtitleLanguages")) {
                JsonObject file = new JsonObject();
                file.addProperty("fileType", "srt");
                file.addProperty("url", server.baseUrl() + "/files/subtitle/" + mediaId + "_" + lang.getAsString() + ".srt");
                JsonArray files = new JsonArray();
                files.add(file);
                JsonObject entry = new JsonObject();
                entry.addProperty("language", lang.getAsString());
                entry.add("file", files);
                list.add(entry);
            }
        }
        ok(call, list, Wire.SUBTITLE_KEY);
    }

    /** A short SRT naming the content, one cue every ten seconds for a minute. */
    private void subtitleFile(StandInServer.Call call) throws IOException {
        String name = call.path.substring("/files/subtitle/".length()).replace(".srt", "");
        int cut = name.lastIndexOf('_');
        JsonObject asset = cut < 0 ? null : catalogue.assetOfContent(name.substring(0, cut));
        if (asset == null) {
            call.send(404, "text/plain", new byte[0]);
            return;
        }
        StringBuilder srt = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            srt.append(i + 1).append("\n")
                    .append(String.format("00:00:%02d,000 --> 00:00:%02d,000\n", i * 10, i * 10 + 9))
                    .append(asset.get("name").getAsString()).append(" [").append(name.substring(cut + 1)).append("]\n\n");
        }
        call.send(200, "application/x-subrip;charset=utf-8", srt.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * packagenamesAndVersioncodes is "package_versionCode" (several joined by ","): when the
     * catalogue holds a higher version of that package the reply is {forceUpdate, note, url},
     * else {} (no url: nothing newer).
     */
    private void update(StandInServer.Call call) throws IOException {
        JsonObject update = catalogue.object("update");
        String pkg = update.get("packageName").getAsString();
        int installed = -1;
        for (String pair : String.valueOf(call.query.get("packagenamesAndVersioncodes")).split(",")) {
            int cut = Math.max(pair.lastIndexOf('_'), pair.lastIndexOf(':'));
            if (cut > 0 && pair.substring(0, cut).trim().equals(pkg)) {
                installed = StandInServer.intOf(pair.substring(cut + 1));
            }
        }
        JsonObject reply = new JsonObject();
        if (installed >= 0 && installed < update.get("versionCode").getAsInt()) {
            reply.add("forceUpdate", update.get("forceUpdate"));
            reply.add("note", update.get("note"));
            reply.add("url", update.get("url"));
        }
        call.json(Wire.GSON.toJson(reply));
    }

    /** The notice in the language asked for, English when there is none in it. */
    private void notice(StandInServer.Call call) throws IOException {
        JsonObject notices = catalogue.object("notices");
        String lang = call.query.get("language");
        JsonElement notice = lang != null && notices.has(lang) ? notices.get(lang) : notices.get("en");
        call.json(Wire.GSON.toJson(notice));
    }

    /** Plain DataCollectResult; the report (form_src, DataEncryptor text of form_src_len bytes) must decrypt, and is kept. */
    private void playError(StandInServer.Call call) throws IOException {
        JsonObject body = Wire.readJson(call.text());
        String report = body == null ? null : Wire.slbDecrypt(String.valueOf(str(body, "form_src")));
        boolean readable = report != null && report.getBytes(StandardCharsets.UTF_8).length == num(body, -1, "form_src_len");
        if (readable) {
            server.keep(call.path, Wire.readJson(report));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", readable ? 0 : 1);
        reply.addProperty("code_desc", readable ? "success" : "unreadable report");
        call.json(Wire.GSON.toJson(reply));
    }
}
