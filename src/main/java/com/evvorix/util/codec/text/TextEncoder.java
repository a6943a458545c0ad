/*
 * Encodes each group of up to three bytes as four alphabet characters for BlockEncoder's loop, and
 * pads a short final group with '='.
 */
package com.evvorix.util.codec.text;

import com.evvorix.codec.BlockEncoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder on BlockEncoder: three bytes per atom, 57 bytes (76 characters) per line,
 * "=" padding on the last atom.
 */
public class TextEncoder extends BlockEncoder {
	private static final char[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	@Override
	protected int atomSize() {
		return 3;
	}

	@Override
	protected int bytesPerLine() {
		return 57;
	}

	@Override
	protected void encodeAtom(OutputStream outStream, byte[] buffer, int offset, int lengthAtom)
			throws IOException {
		int a = buffer[offset] & 0xff;
		// Missing bytes count as 0 so the shift expressions stay valid; e.g. the single byte 77
		// gives indexes 19 and 16, "TQ", then "==".
		int b = lengthAtom > 1 ? buffer[offset + 1] & 0xff : 0;
		int c = lengthAtom > 2 ? buffer[offset + 2] & 0xff : 0;
		outStream.write(ALPHABET[a >>> 2]);
		outStream.write(ALPHABET[((a << 4) & 0x30) | (b >>> 4)]);
		outStream.write(lengthAtom > 1 ? ALPHABET[((b << 2) & 0x3c) | (c >>> 6)] : '=');
		outStream.write(lengthAtom > 2 ? ALPHABET[c & 0x3f] : '=');
	}
}
