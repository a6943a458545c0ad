/*
 * Defines the view and presenter interfaces for a screen of child columns. The view is told to
 * show loading, an error code or a ChildColumnList, and a nested helper calls showError with a
 * blank code when bit 0 of a mask is set.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import swl.com.requestframe.cyhd.response.ChildColumnList;

public final class ChildColumnContract {

    public interface ChildColumnView extends PresenterAware<ChildColumnPresenter>{

        public final static class ViewDefaults {
            public ViewDefaults() {
            }

            /**
             * Throws UnsupportedOperationException when etc is non-null; otherwise forwards to
             * view.showError.
             */
            public static void showError(ChildColumnView view, String code, int i, Object etc) {
                if(etc != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
                }
                // With i = 1 the code sent is "", with i = 0 the caller's code is sent.
                code = (i & 1) != 0 ? "" : code;
                view.showError(code);
            }
        }

        void showLoading();

        void showError(String code);

        void showColumns(ChildColumnList models);

    }

    public interface ChildColumnPresenter extends BaseView{ }
}
