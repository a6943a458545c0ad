/*
 * Central store of shared string keys, URLs and a few numbers, held in private static fields and
 * read through instance getters on the INSTANCE singleton, as in
 * AppConstants.INSTANCE.getCouponUrl(). Nested classes group play, entry-type, social message and
 * start-page keys the same way, each with its own INSTANCE built in a static block. Several URLs
 * are assembled from a shared host and path pieces when the class initializes.
 */
package com.fenrelia.evvorix.constants;

import com.fenrelia.evvorix.remote.PortalRepository;

public final class AppConstants {

    private static boolean enabled;

    /**
     * Built before the fields below are initialized; the empty constructor reads none of them.
     */
    public static final AppConstants INSTANCE = new AppConstants();

    private AppConstants() {
    }

    public final boolean isEnabled() {
        return enabled;
    }


    private static String columnIdKey = "columnId";

    private static String itemIdKey = "itemId";


    public final String getColumnIdKey() {
        return columnIdKey;
    }


    public final String getItemIdKey() {
        return itemIdKey;
    }


    // api
    private static final String oceanPayUrl = "http://tradeweb.videoapp.example/trade_web/oceanpay/index.php";

    /**
     * Ends with '?' so callers can append query parameters directly.
     */
    private static final String webCashUrl = "http://tradeweb.videoapp.example/trade_web/webcash/index.php?";


    // im
    // 历史消息拉取地址
    private static final String barrageHistoryUrl = "http://barrage-his.videoapp.example:80";
    // socket地址
    private static final String barrageSocketUrl = "ws://barrage.videoapp.example:8019";

    // share
    private static String shareHost = "http://shared.videoapp.example";

    /**
     * Paths ending in '?' expect query parameters to be appended; helpPath has none.
     */
    private static String appSharePath = "/sharecode/appshare.html?";

    private static String helpPath = "/helpback/help.html";

    private static String shareVideoPath = "/sharevideo/sharevideo.html?";

    private static String couponPath = "/view/coupon.html?";

    private static String callMePath = "/callme/callme.html?";

    private static String fromWhereKey = "fromWhere";

    /**
     * Static initializers run in source order, so shareHost and couponPath must stay declared
     * above this field or the concatenation would pick up null. The language code is read from
     * PortalRepository once, at class initialization, so a later language change does not alter
     * this URL; with code en it ends in coupon.html?lang=en.
     */
    private static final String couponUrl = shareHost + couponPath + "lang=" + PortalRepository.Companion.getInstance().getLanguageCode();

    /**
     * Same host plus path pattern, but no lang parameter is added, so callers append their own
     * query.
     */
    private static String appShareUrl = shareHost + appSharePath;

    private static String ugcVideoUrl = shareHost + "/ugc/video.html?";

    private static final String helpUrl = shareHost + helpPath;

    private static String shareVideoUrl = shareHost + shareVideoPath;

    /**
     * Like couponUrl, this fixes the language code at class initialization and relies on shareHost
     * and callMePath being set first.
     */
    private static final String callMeUrl = shareHost + callMePath + "lang=" + PortalRepository.Companion.getInstance().getLanguageCode();

    private final static String playStoreUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";

    private static int minWidth = 110;
    private static int minHeight = 110;

    public final String getCouponUrl() {
        return couponUrl;
    }

    public final String getAppShareUrl() {
        return appShareUrl;
    }

    public final String getHelpUrl() {
        return helpUrl;
    }

    public final String getCallMeUrl() {
        return callMeUrl;
    }

    public final int getMinWidth() {
        return minWidth;
    }

    /**
     * Reads a static final int declared further down; it is a compile-time constant, so its value
     * 10010 is inlined and declaration order does not matter.
     */
    public final int getRequestCode() {
        return requestCode;
    }

    public final int getMinHeight() {
        return minHeight;
    }


    // pay
    private static String couponListKey = "couponList";

    private static String couponPackCodeKey = "couponPackCode";

    private static String couponPosKey = "couponPos";

    private static String payResultKey = "payResult";

    private static String enterActivityKey = "enter_activity";

    private final static int defaultLimit = 100;

    private final static String paramsKey = "params";

    private final static String mixParamsKey = "params_mix";

    private final static int requestCode = 10010;

    private static String shortVideoPathKey = "shortVideoPath";
    private static String shortVideoContentIdKey = "ShortVideoContentId";


    public final String getCouponListKey() {
        return couponListKey;
    }

    public final String getCouponPackCodeKey() {
        return couponPackCodeKey;
    }

    public final String getCouponPosKey() {
        return couponPosKey;
    }

    public final String getPayResultKey() {
        return payResultKey;
    }

    public final String getEnterActivityKey() {
        return enterActivityKey;
    }

   /**
    * Holder for playback-related keys, reached through PlayParams.INSTANCE like the outer class.
    */
   public static final class PlayParams {

        private static String playSourceKey = "play_source";

        private static String playPositionKey = "play_position";

      /**
       * Assigned in the static block below rather than inline; either way it is set before the
       * class is first used.
       */
      public static final PlayParams INSTANCE;


        private PlayParams() {
        }
       static {
           INSTANCE = new PlayParams();
       }

        public final String getPlaySourceKey() {
            return playSourceKey;
        }

        public final String getPlayPositionKey() {
            return playPositionKey;
        }
    }

    /**
     * Holds the enterType key and nests SocialMessageTypes for kinds of social messages.
     */
    public final static class EnterTypeKeys {

        public static final EnterTypeKeys INSTANCE;

        private static String enterTypeKey = "enterType";

        public final String getEnterTypeKey() {
            return enterTypeKey;
        }

        /**
         * Five short label strings, fans, like, system, comment and activity, each behind its own
         * getter.
         */
        public final static class SocialMessageTypes {

            public static final SocialMessageTypes INSTANCE;

            private static String fansKey = "fans";

            private static String likeKey = "like";

            private static String systemKey = "system";

            private static String commentKey = "comment";

            private static String activityKey = "activity";

            public final String getFansKey() {
                return fansKey;
            }

            public final String getLikeKey() {
                return likeKey;
            }

            public final String getSystemKey() {
                return systemKey;
            }

            public final String getCommentKey() {
                return commentKey;
            }

            public final String getActivityKey() {
                return activityKey;
            }

            private SocialMessageTypes() {
            }
            static {
                INSTANCE = new SocialMessageTypes();
            }
        }

        private EnterTypeKeys() {
        }
        static {
            INSTANCE = new EnterTypeKeys();
        }
    }




    /**
     * Holds start-page key strings; getters cover startDisplayKey, liveLastPlayChannelKey and
     * timeComingKey.
     */
    public final static class StartPageKeys {

        private static String startDisplayKey = "start_display";

        private final static String startMsgInfoKey = "startMsgInfo";
        private final static String startVipKey = "startVip";
        private final static String startPlayKey = "startPlay";
        private final static String startTextKey = "start_text";
        private final static String startColumnKey = "start_column";

        private static String liveLastPlayChannelKey = "live_last_play_chanel";

        private static String timeComingKey = "time_coming";

        public final String getStartDisplayKey() {
            return startDisplayKey;
        }

        public final String getLiveLastPlayChannelKey() {
            return liveLastPlayChannelKey;
        }

        public final String getTimeComingKey() {
            return timeComingKey;
        }

        private StartPageKeys() {
        }

        public static final StartPageKeys INSTANCE;

        static {
            INSTANCE = new StartPageKeys();
        }
    }
}
