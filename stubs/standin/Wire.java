// Stand-in for the app's backends: the wire format they speak (JSON bodies, the 3DES envelope of
// the app's converters, the SLB cipher), with the app's own cipher classes.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.evvorix.crypto.DesCipher;

import swl.com.requestframe.device.DataEncryptor;
import swl.com.requestframe.log.CipherUtil;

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
        return CipherUtil.encrypt(text, key);
    }

    /** Null when the text does not decrypt under the key. */
    static String desDecrypt(String text, String key) {
        try {
            return DesCipher.decrypt(text, key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The SLB cipher: the app's DataEncryptor (DesCipher under DataEncryptor.key). */
    static String slbEncrypt(String text) {
        return DataEncryptor.encryptData(text, DataEncryptor.key);
    }

    /** DataEncryptor's inverse; null when the text does not decrypt. */
    static String slbDecrypt(String text) {
        return desDecrypt(text, DataEncryptor.key);
    }
}
