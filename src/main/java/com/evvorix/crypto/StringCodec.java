package com.evvorix.crypto;

import com.evvorix.util.codec.text.TextDecoder;
import com.evvorix.util.codec.text.TextEncoder;

import java.nio.charset.Charset;

/**
 * Outer text layer of DesCipher: the Base64 text of the ciphertext is carried once more as Base64
 * of its UTF-8 bytes, without line breaks.
 */
public class StringCodec {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String encode(String text) {
		return new TextEncoder().encodeToString(text.getBytes(UTF_8)).replaceAll("\r", "").replaceAll("\n", "");
	}

	public static String decode(String text) {
		return new String(new TextDecoder().decodeString(text), UTF_8);
	}
}
