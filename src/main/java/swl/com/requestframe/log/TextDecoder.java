package swl.com.requestframe.log;

import java.net.URLDecoder;

/**
 * Member texts (nick name, area) come URL-encoded in UTF-8; text that is not encoded comes back as
 * it is.
 */
public class TextDecoder {

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
