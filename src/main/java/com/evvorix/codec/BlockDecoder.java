package com.evvorix.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * 按行、按原子把输入内容解码成字节的抽象解码器。
 * <UL>
 * <LI> {@link #decodeStream}: 把整个输入流解码写入输出流。
 * <LI> {@link #decodeString}: 把字符串解码成字节数组。
 * </UL>
 * 子类需实现 {@link #atomSize()} 和 {@link #bytesPerLine()}，并重写 {@link #decodeAtom}。
 */
public abstract class BlockDecoder {
	/**
	 * 从流中逐个读取最多 skip 个字节，写入缓冲区从 maxOffset 开始的位置。
	 * @param pushStream 输入的流
	 * @param retBuffer 目标缓冲区
	 * @param maxOffset 写入缓冲区的起始位置
	 * @param skip 要读取的字节数
	 * @return 一个字节都没读到就到流末尾时返回 -1，读到一部分时返回已读字节数，否则返回 skip
	 */
	protected int readIntoBuffer(InputStream pushStream, byte retBuffer[],
	int maxOffset, int skip) throws IOException {
		int totalBtyes = 0;
		for (int j = 0; j < skip; j++) {
			int resBytes = pushStream.read();
			if (resBytes == -1) {
				return totalBtyes == 0 ? -1 : totalBtyes;
			} else {
				retBuffer[maxOffset + j] = (byte) resBytes;
				totalBtyes++;
			}
		}
		return skip;
	}
	/**
	 * 把给定输入流的全部内容解码到给定的输出流，直到 {@link #decodeAtom} 抛出 {@link EndOfStreamException}。
	 * @param  instream 输入的流
	 * @param  outstream 输出的流。
	 */
	public void decodeStream(InputStream instream, OutputStream outstream) {

		int offset = 0;

		PushbackInputStream inStream = new PushbackInputStream(instream);

		beginDecoding(inStream, outstream);
		try {
			for (;;) {
				int lineLength = readLineLength(inStream, outstream);
				// 每行按原子大小解码，最后一个原子可能不满
				offset = 0;
				for (;;) {
					if (offset + atomSize() < lineLength) {
						decodeAtom(inStream, outstream, atomSize());
						offset = offset + atomSize();
					} else if (offset + atomSize() == lineLength) {
						decodeAtom(inStream, outstream, atomSize());
						offset = offset + atomSize();
						break;
					} else {
						lineLength = lineLength - offset;
						decodeAtom(inStream, outstream, lineLength);
						break;
					}
				}
				endLine(inStream, outstream);
			}
		} catch (EndOfStreamException e) {
		}
		endDecoding(inStream, outstream);
	}
	/**
	 * 解码开始前调用，子类可重写。默认什么也不做。
	 * @param  inPushback 输入流。
	 * @param  outstream 输出流。
	 */
	protected void beginDecoding(PushbackInputStream inPushback,
	OutputStream outstream) {
	
	}
	/**
	 * 返回下一行要解码的字节数，默认为 {@link #bytesPerLine()}。子类可重写。
	 * @param in 输入的流。
	 * @param out 输出的流。
	 */
	protected int readLineLength(PushbackInputStream in, OutputStream out) {
	
		return(bytesPerLine()); 
	}
	/**
	 * 解码结束后调用，子类可重写。默认什么也不做。
	 * @param inPushback 输入的流。
	 * @param outstream 输出的流。
	 */
	protected void endDecoding(PushbackInputStream inPushback, OutputStream outstream) {

	}
	/**
	 * 每行解码完成后调用，子类可重写。默认什么也不做。
	 * @param inPushback 输入的流。
	 * @param outstream 输出的流。
	 */
	protected void endLine(PushbackInputStream inPushback, OutputStream outstream) {

	}
	/**
	 * 从输入流解码一个原子并写入输出流。
	 * @param inPushback 输入的流。
	 * @param outstream 输出的流。
	 * @param minimumSize 本次要解码的字节数。
	 * @throws EndOfStreamException 当没有更多的流
	 */
	protected void decodeAtom(PushbackInputStream inPushback,
	OutputStream outstream, int minimumSize) throws EndOfStreamException {

		// 默认不输出任何内容，直接抛出异常。
		throw new EndOfStreamException();
	}
	/**
	 * 返回每个原子的字节数，子类必须实现。
	 */
	protected abstract int atomSize();
	/**
	 * 返回每行的字节数，子类必须实现。
	 */
	protected abstract int bytesPerLine();
	/**
	 * 把字符串（每个字符取低 8 位）解码成字节数组。
	 * @param inputString 要解码的字符串
	 */
	public byte[] decodeString(String inputString) {
	
		byte inbytes[] = new byte[inputString.length()];
		inputString.getBytes(0, inputString.length(), inbytes, 0);
		InputStream instream = new ByteArrayInputStream(inbytes);
		OutputStream outstream = new ByteArrayOutputStream();
		decodeStream(instream, outstream);
		return((byte[]) ((ByteArrayOutputStream) outstream).toByteArray());
	
	}
}
