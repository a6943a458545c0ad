/*
 * Defines the view and presenter interfaces for a title info screen. The view exposes its title
 * TextView and the title, subtitle, description and category strings, and shows or hides loading.
 * The presenter declares checks for password, code length and phone, phone code verification and a
 * register submit.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import android.widget.TextView;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

public final class TitleInfoContract {
    public interface TitleInfoView extends PresenterAware<TitleInfoPresenter>{

        TextView getTitleView();

        String getTitle();

        String getSubtitle();

        String getDescription();

        String getCategory();

        void showLoading();

        void hideLoading();

    }

    /**
     * The boolean checks return a pass or fail result, while the void methods carry out actions.
     */
    public interface TitleInfoPresenter extends BaseView{
        void submitRegister();

        boolean checkPassword();

        void verifyPhoneCode();

        boolean checkCodeLength();

        boolean checkPhone();
    }
}
