// Stand-in for pinyin4j's PinyinHelper under an obfuscated name (c.a.a.b_2): hands on to the served pinyin4j.
package c.a.a;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class b_2 {
    private b_2() {
    }

    /** The Hanyu Pinyin readings of a character, or null when it is not a Chinese character. */
    public static String[] a(char ch) {
        return PinyinHelper.toHanyuPinyinStringArray(ch);
    }
}
