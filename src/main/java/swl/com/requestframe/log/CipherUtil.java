/*
 * Wraps DesCipher encryption and decryption behind a static switch, keyed by DesCipher's default
 * uuid unless the caller passes one. Failures are swallowed: a null input or an exception from
 * DesCipher gives an empty string and a printed stack trace. Callers therefore cannot tell a
 * failed decryption from empty plaintext. When the switch is off, text passes through unchanged.
 */
package swl.com.requestframe.log;

import com.evvorix.crypto.DesCipher;

public class CipherUtil {

    /**
     * Starts true and no method in this class assigns it, so every encrypt and decrypt call runs
     * DesCipher.
     */
    private static boolean enabled = true;

    public static String decrypt(String encryptKey) {
        return decryptIfEnabled(encryptKey, DesCipher.defaultUuid);
    }

    public static String decrypt(String encryptKey, String uuid) {
        return decryptIfEnabled(encryptKey, uuid);
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static String encrypt(String plainText) {
        return encryptIfEnabled(plainText, DesCipher.defaultUuid);
    }

    public static String encrypt(String plainText, String uuid) {
        return encryptIfEnabled(plainText, uuid);
    }





    /**
     * Ignores the switch and always decrypts with the default uuid, returning an empty string on
     * null input or failure.
     */
    public static String decryptQuietly(String encryptKey){
        String key = "";
        if (encryptKey != null) {
            try {
                key = DesCipher.decrypt(encryptKey,DesCipher.defaultUuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return key;
    }



    public static String decryptIfEnabled(String encryptKey,String uuid){
        if(!enabled){
            return encryptKey;
        }
        String key = "";
        if (encryptKey != null) {
            try {
                key = DesCipher.decrypt(encryptKey,uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    public static String encryptIfEnabled(String encryptKey,String uuid){
        if(!enabled){
            return encryptKey;
        }
        String key = "";
        if (encryptKey != null) {
            try {
                key = DesCipher.encrypt(encryptKey,uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return key;
    }

}
