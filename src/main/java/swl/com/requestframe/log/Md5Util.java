/*
 * Hashes a string followed by a salt with MD5 into 32 lowercase hex characters; the one-argument
 * form appends a fixed built-in salt.
 */
package swl.com.requestframe.log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String sourceStr) {
        return md5(sourceStr, "SALT_PLACEHOLDER");
    }

    public static String md5(String sourceStr, String secret) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((sourceStr + secret).getBytes());
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes positive: -1 becomes ff, and 10 becomes
                // a, which is padded to 0a so each byte gives two digits.
                String tempStr = Integer.toHexString(b & 0xff);
                if (tempStr.length() == 1) {
                    tempStr = "0" + tempStr;
                }
                result += tempStr;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; the caller gets a single space instead of a hash.
        return " ";

    }
}
