/*
 * Ends the interest-picking step. Skipping and saving both open ChooseVideoAty and finish the
 * current activity; saving first stores the chosen set in MemberInfo.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.ChooseVideoAty;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.mvp.contract.GuideInterestContract;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Set;

import javax.inject.Inject;

public final class InterestPresenter implements GuideInterestContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final GuideInterestContract.View view;

    @Inject
    public InterestPresenter(@NotNull BaseActivity context, @NotNull GuideInterestContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    public void skipInterests() {
        this.openChooseVideo();
    }

    private final void openChooseVideo() {
        // finish() follows the navigation so this screen leaves the back stack, and pressing back
        // from the video chooser does not return to it.
        NavigationUtils.startActivityByClass(this.context, ChooseVideoAty.class);
        this.context.finish();
    }

    public void saveInterests(@NotNull Set<String> saveDatas) {
        // The interests are stored before navigation starts, so MemberInfo already holds them when
        // the next screen opens.
        MemberInfo.INSTANCE.setUserInterest(saveDatas);
        this.openChooseVideo();
    }
}
