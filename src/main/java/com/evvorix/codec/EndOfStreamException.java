package com.evvorix.codec;

import java.io.IOException;

/**
 * 表示解码时输入流已没有更多内容。
 *
 */
public class EndOfStreamException extends IOException {

}
