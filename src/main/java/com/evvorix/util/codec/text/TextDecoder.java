/*
 * Decodes Base64 text one atom at a time for BlockDecoder's driver loop. decodeAtom skips line
 * breaks, reads up to four characters into the shared atom buffer, trims the atom at '=' padding,
 * and writes one to three bytes. The static VALUES table maps each character code to its 6-bit
 * value.
 */
package com.evvorix.util.codec.text;

import com.evvorix.codec.BlockDecoder;
import com.evvorix.codec.EndOfStreamException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 decoder on BlockDecoder: four characters per atom, 72 characters per line. Line breaks
 * are skipped; a character outside the alphabet counts as all bits set, so any text decodes to
 * three bytes per four characters.
 */
public class TextDecoder extends BlockDecoder {
	/**
	 * Indexed by the byte value 0–255; every entry outside the alphabet stays -1.
	 */
	private static final byte[] VALUES = new byte[256];

	static {
		java.util.Arrays.fill(VALUES, (byte) -1);
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		for (int i = 0; i < alphabet.length(); i++) {
			VALUES[alphabet.charAt(i)] = (byte) i;
		}
	}

	private final byte[] atom = new byte[4];

	@Override
	protected int atomSize() {
		return 4;
	}

	@Override
	protected int bytesPerLine() {
		return 72;
	}

	@Override
	protected void decodeAtom(PushbackInputStream inPushback, OutputStream outstream, int minimumSize)
			throws EndOfStreamException {
		try {
			int first;
			do {
				first = inPushback.read();
			} while (first == '\n' || first == '\r');
			if (first == -1) {
				throw new EndOfStreamException();
			}
			atom[0] = (byte) first;
			int size = readIntoBuffer(inPushback, atom, 1, minimumSize - 1);
			// Fewer than two characters cannot make a byte, so such an atom ends the stream.
			if (size == -1 || minimumSize < 2) {
				throw new EndOfStreamException();
			}
			// Counts the first character plus those read, capped at minimumSize; e.g. "TWE=" gives
			// 4, then the '=' at index 3 cuts it to 3, so two bytes are written.
			size = Math.min(minimumSize, size + 1);
			if (size > 3 && atom[3] == '=') {
				size = 3;
			}
			if (size > 2 && atom[2] == '=') {
				size = 2;
			}
			int a = VALUES[atom[0] & 0xff];
			int b = VALUES[atom[1] & 0xff];
			outstream.write(((a << 2) & 0xfc) | ((b >>> 4) & 0x3));
			if (size > 2) {
				int c = VALUES[atom[2] & 0xff];
				outstream.write(((b << 4) & 0xf0) | ((c >>> 2) & 0xf));
				if (size > 3) {
					int d = VALUES[atom[3] & 0xff];
					outstream.write(((c << 6) & 0xc0) | (d & 0x3f));
				}
			}
		} catch (EndOfStreamException e) {
			throw e;
		} catch (IOException e) {
			throw new EndOfStreamException();
		}
	}
}
