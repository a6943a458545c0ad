// Stand-in for the app's backends: the wire format they speak (JSON bodies, the 3DES envelope of
// the app's converters, the SLB cipher). The ciphers are the app's own classes, reached by name so
// the stand-in builds on its own.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;

final class Wire {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** The key the converters decrypt with when a client names none (DesCipher.defaultUuid). */
    static final String DEFAULT_KEY = "00000000-0000-0000-0000-000000000000";
    /** The key CyService.postAccess encrypts the access log with. */
    static final String ACCESS_KEY = "00000000-0000-0000-0000-00000000";
    /** The key SubtitleClient gives its converter and its request. */
    static final String SUBTITLE_KEY = "YOUR_SECRET_KEY";

    private Wire() {
    }

    /**
     * Reads a request body as JSON: plain JSON, a JSON-quoted string, or text encrypted with one
     * of the given keys. Null when it is none of these.
     */
    static JsonObject readJson(String raw, String... keys) {
        String text = raw == null ? "" : raw.trim();
        if (text.startsWith("\"")) {
            text = GSON.fromJson(text, String.class).trim();
        }
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        if (text.isEmpty()) {
            return new JsonObject();
        }
        for (String key : keys) {
            String plain = desDecrypt(text, key);
            if (plain != null && plain.trim().startsWith("{")) {
                return JsonParser.parseString(plain).getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The reply the app's converters read: returnCode and errorMessage in clear, data as the 3DES
     * text of its JSON under the given key (null data stays null).
     */
    static String envelope(String returnCode, String errorMessage, JsonElement data, String key) {
        String sealed = data == null || data.isJsonNull() ? null : desEncrypt(GSON.toJson(data), key);
        if (sealed != null && sealed.isEmpty()) {
            // The app's cipher refuses this key (CipherUtil then gives ""): no data can be sent under it.
            returnCode = "cipher000001";
            errorMessage = "cannot encrypt with this key";
            sealed = null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("returnCode", returnCode);
        reply.addProperty("errorMessage", errorMessage);
        reply.addProperty("data", sealed);
        return GSON.toJson(reply);
    }

    static String desEncrypt(String text, String key) {
        return (String) call("swl.com.requestframe.log.CipherUtil", "encrypt", text, key);
    }

    static String desDecrypt(String text, String key) {
        try {
            return (String) call("swl.com.requestframe.log.CipherUtil", "decrypt", text, key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The SLB cipher: the app's DataEncryptor (DesCipher under DataEncryptor.key). */
    static String slbEncrypt(String text) {
        return (String) call("swl.com.requestframe.device.DataEncryptor", "encryptData", text, slbKey());
    }

    /** DataEncryptor's inverse; null when the text does not decrypt. */
    static String slbDecrypt(String text) {
        try {
            return (String) call("com.evvorix.crypto.DesCipher", "decrypt", text, slbKey());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String slbKey() {
        try {
            return (String) Class.forName("swl.com.requestframe.device.DataEncryptor").getField("key").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String className, String method, String text, String key) {
        try {
            Method m = Class.forName(className).getMethod(method, String.class, String.class);
            return m.invoke(null, text, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + method, e);
        }
    }
}
