/*
 * Defines the view and presenter interfaces for video-on-demand playback. The view shows a poster,
 * asset data, a play URL, progress, and loading, empty, error or exception states. A nested
 * singleton supplies the string keys the view exposes through its keys field, and a nested helper
 * supplies a fallback error code for showLoadError.
 */
package com.fenrelia.evvorix.mvp.contract;

import android.graphics.Bitmap;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import swl.com.requestframe.cyhd.response.AssetData;
import swl.com.requestframe.cyhd.response.GetVodPlayUrlResult;

public final class VodPlayContract {
    public interface VodPlayView extends PresenterAware<VodPlayPresenter> {
        /**
         * Single shared holder of key strings; the private constructor leaves INSTANCE as the one
         * object that can exist.
         */
        public final static class VodPlayKeys{
            /**
             * Package-private, but the interface field keys below republishes it to all
             * implementers.
             */
            static final VodPlayKeys INSTANCE =new VodPlayKeys();

            private static String TYPE_KEY = "type";
            private static String PROGRAM_TYPE_KEY = "programType";
            private static String CONTENT_ID_KEY = "contentId";
            private static String ENTRY_TYPE_KEY = "entryType";
            private static String TOPIC_NAME_KEY = "topicName";
            private static final String SEEK_KEY ="seek";
            private static final String SOURCE_ID_KEY = "sourceId";

            private VodPlayKeys() {
            }

            /**
             * Each getter returns a fixed key string held in a private static field, so callers
             * use the instance rather than the fields.
             */
            public String getTypeKey(){
                return TYPE_KEY;
            }

            public String getProgramTypeKey(){
                return PROGRAM_TYPE_KEY;
            }

            public String getContentIdKey(){
                return CONTENT_ID_KEY;
            }

            public String getEntryTypeKey(){
                return ENTRY_TYPE_KEY;
            }

            public String getTopicNameKey(){
                return TOPIC_NAME_KEY;
            }

            public String getSourceIdKey(){
                return SOURCE_ID_KEY;
            }

        }

        /**
         * Interface fields are implicitly public, static and final, so every implementation shares
         * this one VodPlayKeys object.
         */
        VodPlayKeys keys =VodPlayKeys.INSTANCE;

        void showPoster(Bitmap bitmap, String title, String shortInfo);

        void hideLoading();

        void showAsset(AssetData assetData);

        void showPlayUrl(GetVodPlayUrlResult result);

        void showLoadError(String response);

        public final class ViewDefaults {

            /**
             * Calls showLoadError on the given view, swapping in a fallback code when bit 0 of i
             * is set; a non-null o makes it throw UnsupportedOperationException before any call.
             */
            public static void showLoadError(VodPlayView view, String response, int i, Object o) {
                if (o != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadError");
                }
                // Only bit 0 is tested: i = 1 or 3 gives "-10000", while i = 0 or 2 keeps the
                // response passed in.
                response = (i & 1) != 0 ? "-10000" : response;
                view.showLoadError(response);
            }
        }

        void showException(Throwable throwable);

        void showLoading();

        void showEmpty();

        void setProgress(int progress);
    }

    public interface VodPlayPresenter extends BaseView {
    }
}
