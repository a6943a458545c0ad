package org.valrilio.swlnotice;

public final class R {

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131689478;
        public static final int AppTheme = 2131689479;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131624039;
    }
}
