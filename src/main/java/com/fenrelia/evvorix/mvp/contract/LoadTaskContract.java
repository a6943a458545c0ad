/*
 * Defines the view and presenter interfaces for a screen that lists load tasks. The view is told
 * to show an error text or to redraw the task list.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.db.LoadTask;

import java.util.List;

public final class LoadTaskContract {

    public interface LoadTaskView extends PresenterAware<LoadTaskPresenter>{
        void showError(String message);

        /**
         * Hands over the whole task list, the current task, a ready-made total text and a speed in
         * one call, so the view gets them together rather than piece by piece.
         */
        void updateTasks(List<LoadTask> tasks, LoadTask mCurrentTask, String totalText, int speed);

    }

    public interface LoadTaskPresenter extends BaseView{

    }
}
