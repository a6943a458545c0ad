package com.evvorix;

/**
 * 自动生成的 r文件，用来定义各种资源id.
 *
 */
public final class R {

	public static final class string {
	    private string() {}
		public static final int app_name = 0x7f0e0067;
	}
	
}
