package com.fenrelia.evvorix.activity;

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
import com.fenrelia.evvorix.di.component.MsgCenterComponent;
import com.fenrelia.evvorix.di.module.MsgCenterModule;
import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;
import com.fenrelia.evvorix.presenter.MsgCenterPresenter;

import java.util.ArrayList;

/**
 * Message centre: a system-message tab and an activity-message tab (UserInfoFragment pages built
 * by MsgCenterPresenter.loadTabs), with unread badges on the tabs and an edit mode to delete.
 */
public final class MsgCenterAty extends BaseActivity implements MsgCenterContract.View {
    /**
     * What a message page reports back to this screen.
     */
    public interface ItemActions {
        void removeItem(int position);

        void setItemChecked(int position, boolean isItemChecked);

        void markItemRead(int position);

        void showItemBadge(int count);
    }

    private MsgCenterPresenter presenter;

    private MsgCenterComponent component;
    private CommonTabLayout tabLayout;
    private ViewPager pager;
    private CheckBox checkAll;
    private TextView readAll;
    private TextView delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_msg_center);
        tabLayout = (CommonTabLayout) findViewById(R.id.msgCenterTab);
        pager = (ViewPager) findViewById(R.id.msgCenterPager);
        checkAll = (CheckBox) findViewById(R.id.msgCenterCheckAll);
        readAll = (TextView) findViewById(R.id.msgCenterReadAll);
        delete = (TextView) findViewById(R.id.msgCenterDelete);
        getComponent().inject(this);

        findViewById(R.id.msgCenterBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<TabItem> tabs = new ArrayList<>();
        presenter.loadTabs(tabs);
        pager.setAdapter(new TabPagerAdapter(new ArrayList<TabPagerAdapter.TabItem>(tabs), getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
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
                delete.setEnabled(isChecked);
            }
        });
    }

    @Override
    public MsgCenterComponent getComponent() {
        if (component == null) {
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
        delete.setText(getString(R.string.msg_center_delete_count, count));
        delete.setEnabled(true);
    }

    @Override
    public void deleteAll() {
        delete.setText(R.string.msg_center_delete);
        delete.setEnabled(false);
    }

    @Override
    public void setReadAllVisible(int unread) {
        readAll.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void injectPresenter(MsgCenterPresenter presenter) {
        this.presenter = presenter;
    }
}
