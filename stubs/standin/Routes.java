// Stand-in for the app's backends: what every group of endpoints shares (reading request fields,
// answering in the converters' envelope).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

abstract class Routes {
    final StandInServer server;
    final Catalogue catalogue;
    final Members members;

    Routes(StandInServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        this.members = server.members;
    }

    abstract void register();

    /** returnCode "0" with the data, encrypted under the key the client's converter decrypts with. */
    static void ok(StandInServer.Call call, JsonElement data, String key) throws IOException {
        call.json(Wire.envelope("0", "success", data, key));
    }

    static void ok(StandInServer.Call call, JsonElement data) throws IOException {
        ok(call, data, Wire.DEFAULT_KEY);
    }

    static void fail(StandInServer.Call call, String code, String message) throws IOException {
        call.json(Wire.envelope(code, message, null, Wire.DEFAULT_KEY));
    }

    /** The first of the named fields the body holds, as text; null when it holds none. */
    static String str(JsonObject body, String... names) {
        for (String name : names) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    static int num(JsonObject body, int fallback, String... names) {
        String s = str(body, names);
        return s == null || s.isEmpty() ? fallback : StandInServer.intOf(s);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
