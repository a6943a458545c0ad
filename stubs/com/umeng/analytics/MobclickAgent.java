// Stand-in for the Umeng analytics SDK (com.umeng.analytics), not served by Maven Central: records nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
