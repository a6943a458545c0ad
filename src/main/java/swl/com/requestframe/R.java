package swl.com.requestframe;

public final class R {
    public static final class string {
        private string() {}

        public static final int default_error=2131624142;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131492869;
        
    }


}
