/*
 * Defines a small view and presenter pair for play state, where the view shows a message and is
 * told whether playback is on.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

public final class PlayStateContract {

    public interface PlayStateView extends PresenterAware<PlayStatePresenter>{

        void showMessage(String message);

        void setPlaying(boolean state);

    }

    public interface PlayStatePresenter extends BaseView{
    }
}
