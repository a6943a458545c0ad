package com.fenrelia.autoupdate;

/**
 * ClassName: R.java <br> 
 * Description: 自动生成的 R 类  <br> 
 *
 */
public final class R {

	public static final class string {
	    private string() {}
	    
	    public static final int app_name = 0x7f0e0067;
	}

	public static final class dimen {
	    private dimen() {}
	    
        /** <p>Dim resource.  */
		public static final int activity_horizontal_margin = 0x7f060048;
		
        /** <p>Dim resource.  */
		public static final int activity_vertical_margin = 0x7f060049;
	}

}
