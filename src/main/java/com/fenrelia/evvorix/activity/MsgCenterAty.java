/*
 * Runs a two-tab message screen. The injected presenter fills the tab list, and this screen puts
 * those pages in a pager kept in step with a tab strip. The view methods drive the tab badges, the
 * check-all box, the delete label and the read-all button. An edit toggle switches every page that
 * has a view into a checkable mode. Each kind row shows an unread count taken from the local push
 * store, refreshed on resume, after read-all and on each push event; a tap on a row opens the list
 * for that kind. Injection must come before loadTabs.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.TabItem;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.GetUmengPushEvent;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.constants.AppConstants.EnterTypeKeys.SocialMessageTypes;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.di.component.MsgCenterComponent;
import com.fenrelia.evvorix.di.module.MsgCenterModule;
import com.fenrelia.evvorix.fragment.UserInfoFragment;
import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;
import com.fenrelia.evvorix.presenter.MsgCenterPresenter;
import com.fenrelia.evvorix.view.MsgItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Message centre: a system-message tab and an activity-message tab (UserInfoFragment pages built
 * by MsgCenterPresenter.loadTabs), with unread badges on the tabs and an edit mode to delete; a row
 * per message kind opens that kind's list (FansAty).
 */
public final class MsgCenterAty extends BaseActivity implements MsgCenterContract.View {
    /**
     * What a message page reports back to this screen.
     */
    public interface ItemActions {
        void onFirstTabUnreadChanged(int unreadCount);

        void onCheckedCountChanged(int checkedCount, boolean allChecked);

        void onSecondTabUnreadChanged(int unreadCount);

        void onMessageCountChanged(int messageCount);
    }

    private MsgCenterPresenter presenter;

    private MsgCenterComponent component;
    private CommonTabLayout tabLayout;
    private ViewPager pager;
    private CheckBox checkAll;
    private TextView readAll;
    private TextView delete;
    private TextView edit;
    /**
     * Filled by presenter.loadTabs in onCreate. Its order is the page order of the pager, so
     * tabs.get(pager.getCurrentItem()) finds the page on screen.
     */
    private final ArrayList<TabItem> tabs = new ArrayList<>();
    private boolean editMode;

    /**
     * KIND_ROWS and KINDS are parallel arrays: row i counts and opens message kind KINDS[i]. Both
     * must keep the same length and order.
     */
    private static final int[] KIND_ROWS = {R.id.msgCenterFans, R.id.msgCenterLike, R.id.msgCenterComment,
            R.id.msgCenterActivity, R.id.msgCenterSystem};
    private static final String[] KINDS = {SocialMessageTypes.INSTANCE.getFansKey(), SocialMessageTypes.INSTANCE.getLikeKey(),
            SocialMessageTypes.INSTANCE.getCommentKey(), SocialMessageTypes.INSTANCE.getActivityKey(),
            SocialMessageTypes.INSTANCE.getSystemKey()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_msg_center);
        tabLayout = (CommonTabLayout) findViewById(R.id.msgCenterTab);
        pager = (ViewPager) findViewById(R.id.msgCenterPager);
        checkAll = (CheckBox) findViewById(R.id.msgCenterCheckAll);
        readAll = (TextView) findViewById(R.id.msgCenterReadAll);
        delete = (TextView) findViewById(R.id.msgCenterDelete);
        edit = (TextView) findViewById(R.id.msgCenterEdit);
        // Must run before presenter.loadTabs below, because injection is what sets presenter
        // through injectPresenter. This first getComponent call also builds the component.
        getComponent().inject(this);

        findViewById(R.id.msgCenterBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // loadTabs fills the list in place before the adapter copies it. Tabs added after the copy
        // would not reach the pager.
        presenter.loadTabs(tabs);
        pager.setAdapter(new TabPagerAdapter(new ArrayList<TabPagerAdapter.TabItem>(tabs), getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager and the tab strip each update the other on selection, which keeps them
                // on the same index.
                tabLayout.setCurrentTab(position);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Delete is enabled whenever the box becomes checked, whether by a tap or through
                // checkAll(boolean).
                delete.setEnabled(isChecked);
            }
        });
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is done on click rather than in the checked-change listener. That way
                // checkAll(boolean) can set the box without changing the items on the page.
                currentPage().setAllChecked(checkAll.isChecked());
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage().reload();
                // Leaving edit mode after the reload also unchecks the items and hides the check
                // boxes on every page that has a view.
                setEditMode(false);
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
        readAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TabItem tab : tabs) {
                    // A fragment the pager has not yet shown has no view, so it is skipped.
                    if (tab.getFragment().getView() != null) {
                        ((UserInfoFragment) tab.getFragment()).loadUserInfo();
                    }
                }
                // Recomputes the row counts from the push store after the pages reload.
                showKindCounts();
            }
        });
        for (int i = 0; i < KIND_ROWS.length; i++) {
            final String kind = KINDS[i];
            findViewById(KIND_ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's kind goes as the enter-type extra; for example, the first row
                    // sends the fans key to FansAty.
                    startActivity(new Intent(MsgCenterAty.this, FansAty.class)
                            .putExtra(AppConstants.EnterTypeKeys.INSTANCE.getEnterTypeKey(), kind));
                }
            });
        }
        // Registered at the end of onCreate and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private UserInfoFragment currentPage() {
        // Casts to UserInfoFragment, the same as the edit and read-all loops do for every tab.
        return (UserInfoFragment) tabs.get(pager.getCurrentItem()).getFragment();
    }

    /**
     * The pages show check boxes in edit mode, and the bar to check all and delete shows with them;
     * leaving it unchecks what was checked.
     */
    private void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        for (TabItem tab : tabs) {
            UserInfoFragment page = (UserInfoFragment) tab.getFragment();
            if (page.getView() != null) {
                // Items are unchecked before the page leaves edit mode. Pages without a view are
                // left as they are.
                if (!isEditMode) {
                    page.setAllChecked(false);
                }
                page.setEditMode(isEditMode);
            }
        }
        findViewById(R.id.msgCenterEditBar).setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        edit.setText(isEditMode ? R.string.cancel : R.string.edit);
    }

    /** The unread messages of each kind on its row. */
    private void showKindCounts() {
        for (int i = 0; i < KIND_ROWS.length; i++) {
            int unread = 0;
            // Counts every stored push of this kind that is not read. For example, three stored
            // with one read gives 2, and a kind with nothing stored shows 0.
            for (UmengPush push : App.Companion.getInstance().vodDao.queryUMPushByType(KINDS[i])) {
                if (!push.isRead()) {
                    unread++;
                }
            }
            ((MsgItemView) findViewById(KIND_ROWS[i])).setUnReadNum(unread);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting again on resume makes reads done in FansAty show when the user comes back.
        showKindCounts();
    }

    /** The pages read their lists again themselves. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceived(GetUmengPushEvent event) {
        showKindCounts();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public MsgCenterComponent getComponent() {
        if (component == null) {
            // Built lazily, once per activity instance.
            component = getAppComponent().getMsgCenterSubcomponent().module(new MsgCenterModule(this)).build();
        }
        return component;
    }

    @Override
    public void setPresenter(MsgCenterContract.Presenter presenter) {
    }

    @Override
    public void setTabData(ArrayList<CustomTabEntity> titles) {
        tabLayout.setTabData(titles);
    }

    @Override
    public void showFirstTabMsg(int count) {
        // Index 0 and index 1 are the tab positions in the order loadTabs added them.
        tabLayout.showMsg(0, count);
    }

    @Override
    public void hideFirstTabMsg(int count) {
        tabLayout.hideMsg(0);
    }

    @Override
    public void showSecondTabMsg(int count) {
        tabLayout.showMsg(1, count);
    }

    @Override
    public void hideSecondTabMsg() {
        tabLayout.hideMsg(1);
    }

    @Override
    public void checkAll(boolean isChecked) {
        checkAll.setChecked(isChecked);
    }

    @Override
    public void deleteItem(int count) {
        // The label shows how many items are checked, and delete is enabled.
        delete.setText(getString(R.string.msg_center_delete_count, count));
        delete.setEnabled(true);
    }

    @Override
    public void deleteAll() {
        delete.setText(R.string.msg_center_delete);
        // Back to the plain label, and delete is disabled.
        delete.setEnabled(false);
    }

    @Override
    public void setReadAllVisible(int unread) {
        // Read-all shows only when at least one message is unread.
        readAll.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void injectPresenter(MsgCenterPresenter presenter) {
        // Sets the presenter that onCreate uses for loadTabs; it has to be called during
        // injection, before that call.
        this.presenter = presenter;
    }
}
