package com.evvorix.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * 按块、按原子把字节流编码成字符的抽象编码器。
 *<p>
 * {@link #encodeStream encodeStream} 每次通过 <code>readBlock</code> 读取最多
 * <code>bytesPerLine()</code> 个字节作为一块，再按 <code>atomSize()</code> 分成原子编码。
 * 读满一块后换行；读到的字节少于 <code>bytesPerLine()</code> 时结束编码。
 *
 * <p>
 * 用法示例：
 * <pre>
 * 	ByteArrayOutputStream ostream;
 *	ByteArrayInputStream instream; 
	ostream = new ByteArrayOutputStream();
	instream = new ByteArrayInputStream(buffer);
	encoder.encodeStream(instream, ostream);
 *
 * </pre>
 */
public abstract class BlockEncoder {
	/**
	 * 每块编码之前调用，子类可重写。默认什么也不做。
	 * @param aStream 输出的流
	 * @param  blockSize 本块的字节数
	 */
	protected void beginBlock(OutputStream aStream, int blockSize) {
	}
	/**
	 * 编码缓冲区中的一个原子，子类必须实现。
	 * @param outStream 输出的流。
	 * @param buffer 输入缓冲区
	 * @param offset 原子在缓冲区中的起始位置
	 * @param lengthAtom 原子的字节数。
	 * @throws java.io.IOException 如果写入输出流失败
	 */
	protected abstract void encodeAtom(OutputStream outStream, byte buffer[],
	int offset, int lengthAtom)
	throws java.io.IOException;
	/**
	 * 全部编码结束后调用，子类可重写。默认什么也不做。
	 * @param aStream 输出的流。
	 */
	protected void encodeBufferSuffix(OutputStream aStream) {
	}
	/**
	 * 在两块之间输出换行。
	 */
	protected void encodeLineBroken(OutputStream aStream) {
		printStream.println();
	}
	/**
	 * 返回每块（每行）读取的字节数，子类必须实现。
	 */
	protected abstract int bytesPerLine();
	/**
	 * 从流中读取字节填满缓冲区，流结束时提前返回。
	 * @param aStream 输入的流
	 * @param  tmpBuffer 存放读取字节的缓冲区
	 * @return 读到的字节数
	 */
	protected int readBlock(InputStream aStream, byte tmpBuffer[]) throws IOException {
		int i = 0;
		for (; i < tmpBuffer.length; i++) {
			int aValue = aStream.read();
			if (aValue == -1)
				return i;
			tmpBuffer[i] = (byte) aValue;
		}
		return tmpBuffer.length;
	}
	/**
	 * 把字节数组编码成字符串（按 8859_1 转换输出字节）。
	 * @param aBuffer 将要被编码字节数组
	 * @return 编码后的字符串。
	 */
	public String encodeToString(byte aBuffer[]){
		ByteArrayOutputStream OutputString;
		ByteArrayInputStream inputStream;
		OutputString = new ByteArrayOutputStream();
		inputStream = new ByteArrayInputStream(aBuffer);
		try {
			encodeStream(inputStream, OutputString);
			String sBufferEncode =  OutputString.toString("8859_1");
			return sBufferEncode;
		} catch (Exception e) {
				throw new Error("CharacterEncoder.encode internal error");
		}
	}
	/**
	 * 把输入流的全部内容编码写入输出流。
	 *
	 * @param aStream 字节的输入流
	 * @param bStream 输出的流。
	 * @exception  IOException  读取输入或写入输出失败时抛出
	 */
	public void encodeStream(InputStream aStream, OutputStream bStream)
	 throws IOException {
		 int totalBytes = 0;
		 byte [] tmpbuffer = new byte[bytesPerLine()];
		int j = 0;
		  wrapOutput(bStream);
		do{
			if((j = readBlock(aStream,tmpbuffer)) == 0) break;
			beginBlock(bStream, j);
			totalBytes = 0;
			while (totalBytes < j) {
				if (totalBytes + atomSize() <= j) {
					encodeAtom(bStream, tmpbuffer, totalBytes, atomSize());
					totalBytes += atomSize();
				} else {
					encodeAtom(bStream, tmpbuffer, totalBytes, (j - totalBytes));
					totalBytes = j;
				}
			}
			if (j < bytesPerLine()) {
				break;
			}else{
				encodeLineBroken(bStream);
			}
		} while (true);
		encodeBufferSuffix(bStream);
	}
	/**
	 * 返回每个原子的字节数。
	 * @return 字节数
	 */
	protected abstract int atomSize();
	/**
	 * 用于输出换行的流，由 {@link #wrapOutput} 创建。
	 */

	protected PrintStream printStream;

	protected void wrapOutput(OutputStream out) {

		printStream = new PrintStream(out);
		return;
	}
}
