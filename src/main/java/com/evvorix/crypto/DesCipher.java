/*
 * Encrypts and decrypts strings with Triple DES (DESede in ECB mode with PKCS5 padding). encrypt
 * turns the key string into bytes with TextDecoder and encrypts the UTF-8 text. It passes the
 * cipher bytes through TextEncoder, strips CR and LF, and then applies StringCodec.encode. decrypt
 * undoes these steps in reverse order. Any exception, checked or not, leaves unchanged through
 * sneakyThrow.
 */
package com.evvorix.crypto;

import com.evvorix.util.codec.text.TextDecoder;
import com.evvorix.util.codec.text.TextEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesCipher {

	public static String defaultUuid = "00000000-0000-0000-0000-000000000000";
	public static String defaultPassword = "PASSWORD";
	

	public static String encrypt(String text, String key) {
		try {
			byte[] keyBytes = new TextDecoder().decodeString(key);
			// DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException if fewer
			// are present.
			DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
			SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);

			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);

			byte[] data = text.getBytes("UTF-8");
			byte[] encryptBytes = cipher.doFinal(data);

			String encryptText = new TextEncoder().encodeToString(encryptBytes);
			// Removing the line breaks that the encoder writes between lines leaves single-line
			// text for StringCodec.
			encryptText = encryptText.replaceAll("\r", "").replaceAll("\n", "");
			String base64 = StringCodec.encode(encryptText);

			return base64;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	public static String decrypt(String base64, String key) {
		try {
			// This reverses encrypt: StringCodec first, then TextDecoder, then the cipher.
			String encryptText = StringCodec.decode(base64);
			
			byte[] encryptBytes = new TextDecoder().decodeString(encryptText);
			byte[] keyBytes = new TextDecoder().decodeString(key);
			DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
			SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);

			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			// A wrong key or altered input usually fails the padding check here with
			// BadPaddingException.
			byte[] data = cipher.doFinal(encryptBytes);
			String text = new String(data, "UTF-8");

			return text;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	// 原样抛出异常，调用方无需声明受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original exception is thrown as it is. The return type
		// only lets callers write "throw sneakyThrow(e)".
		throw (T) thrown;
	}

}
