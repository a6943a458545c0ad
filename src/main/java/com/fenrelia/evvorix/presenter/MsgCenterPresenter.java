/*
 * Builds the two message-center tabs and wires each tab's fragment to the view. loadTabs() first
 * creates the two tab titles. For index 0 and 1 it then makes a UserInfoFragment whose arguments
 * carry that index, and attaches a listener that forwards unread, checked and message counts to
 * the view. It also appends a TabItem to the caller's list. start() and stop() do nothing.
 */
package com.fenrelia.evvorix.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.adapter.TabItem;
import com.fenrelia.evvorix.bean.TabEntity;
import com.fenrelia.evvorix.fragment.UserInfoFragment;
import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import javax.inject.Inject;

public final class MsgCenterPresenter implements MsgCenterContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final MsgCenterContract.View view;

    @Inject
    public MsgCenterPresenter(@NotNull BaseActivity context, @NotNull MsgCenterContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {}

    /**
     * The caller's list is changed in place: two items are appended to whatever it already holds.
     */
    public void loadTabs(@NotNull ArrayList<TabItem> fragments) {
        ArrayList<CustomTabEntity> titles = new ArrayList<>();

        String systemInfoTitle = NavigationUtils.getStringById(R.string.system_info);
        // titles must have an entry for each loop index below, since titles.get(i) reads it by the
        // same index.
        titles.add(new TabEntity(systemInfoTitle, -1, 0, 0, null, null, 60, null));

        String activityInfoTitle = NavigationUtils.getStringById(R.string.activity_info);
        titles.add(new TabEntity(activityInfoTitle, -1, 0, 0, null, null, 60, null));

        // Index i is both the fragment's type argument and its position in titles, so fragment 0
        // gets the system-info title and fragment 1 the activity-info title.
        for (int i = 0; i <= 1; i++) {
            // fragment
            UserInfoFragment fragment = new UserInfoFragment();
            Bundle bundle = new Bundle();
            // The key comes from the MsgCenterPresenter in the mvp.presenter.page package, not
            // from this class.
            bundle.putInt(com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter.Companion.getBundleTypeKey(), i);
            fragment.setArguments(bundle);


            // listener
            fragment.setListener(new MsgCenterAty.ItemActions() {
                @Override
                public void onFirstTabUnreadChanged(int unreadCount) {
                    // A positive count shows the first tab's badge with that number; zero or less
                    // hides it.
                    if(unreadCount>0){
                        getView().showFirstTabMsg(unreadCount);
                    }else{
                        getView().hideFirstTabMsg(unreadCount);
                    }
                }

                @Override
                public void onCheckedCountChanged(int checkedCount, boolean allChecked) {
                    // checkAll() always receives the all-checked flag first. Then a positive count
                    // calls deleteItem(count), and zero or less calls deleteAll().
                    getView().checkAll(allChecked);
                    if(checkedCount>0){
                        getView().deleteItem(checkedCount);
                    }else{
                        getView().deleteAll();
                    }
                }

                @Override
                public void onSecondTabUnreadChanged(int unreadCount) {
                    if (unreadCount > 0) {
                        getView().showSecondTabMsg(unreadCount);
                    } else {
                        getView().hideSecondTabMsg();
                    }
                }

                @Override
                public void onMessageCountChanged(int messageCount) {
                    getView().setReadAllVisible(messageCount);
                }
            });

            fragments.add(
                    new TabItem(
                            titles.get(i).getTabTitle(),
                            (Fragment) fragment,
                            titles.get(i).getTabTitle()
                    )
            );

            // setTabData() receives the full two-title list on each pass, so it is called twice
            // with the same list.
            this.view.setTabData(titles);
        }

    }

    @Override
    public void stop() {}

    @NotNull
    public final MsgCenterContract.View getView() {
        return this.view;
    }
}
