package swl.com.requestframe.device;

import com.evvorix.crypto.DesCipher;

import swl.com.requestframe.cyhd.response.SlbDesResult;

/**
 * Encryption of the SLB and data-collect payloads: the same 3DES text scheme as DesCipher, with
 * its own key.
 */
public class DataEncryptor {
    public static String key = DesCipher.defaultUuid;
    public static String KEY = key;

    /**
     * Returns null when the text cannot be encrypted.
     */
    public static String encrypt(String data, String key) {
        try {
            return DesCipher.encrypt(data, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptData(String data, String key) {
        return encrypt(data, key);
    }

    /**
     * The plaintext of encrypted data, without surrounding blanks; "" when it cannot be decrypted.
     */
    public static String decryptData(String data, String key) {
        try {
            return DesCipher.decrypt(data, key).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(SlbDesResult result, String key) {
        return decryptData(result.getData(), key);
    }

    public static String decryptResult(SlbDesResult result, String key) {
        return decryptData(result.getData(), key);
    }
}
