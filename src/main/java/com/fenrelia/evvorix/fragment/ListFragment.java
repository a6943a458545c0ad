/*
 * Hosts the live tab. It builds a ListComponent from the activity's MainComponent and asks
 * ColumnPresenter for the TV column each time its view is created. When the column arrives it adds
 * one SettingsFragment child page titled with the live title. The component is built once and
 * kept, so the child page's onCreate builds its own subcomponent from it through getComponent. For
 * the whole life of the fragment, a broadcast receiver turns reminder broadcasts into a dialog.
 */
package com.fenrelia.evvorix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.dagger.HasComponent;
import com.fenrelia.evvorix.di.component.ListComponent;
import com.fenrelia.evvorix.di.component.MainComponent;
import com.fenrelia.evvorix.di.module.ChildColumnViewModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract;
import com.fenrelia.evvorix.presenter2.ColumnPresenter;
import com.fenrelia.evvorix.view.LiveOrderDialog;

import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * The live tab of the main screen: loads the root TV column through ColumnPresenter.loadTvColumn
 * when it is first shown, then lists the channels in a SettingsFragment page.
 */
public final class ListFragment extends BaseFragment implements ChildColumnContract.ChildColumnView {
    private ColumnPresenter presenter;

    private ListComponent component;
    private TextView status;
    private ChildColumnList columns;

    /**
     * Built on the first call and cached afterwards, so this fragment's onCreate and the child
     * page share one component. The activity must implement HasComponent with a MainComponent.
     */
    public ListComponent getComponent() {
        if (component == null) {
            MainComponent mainComponent = ((HasComponent<MainComponent>) getActivity()).getComponent();
            component = mainComponent.getListComponent()
                    .setModule(new ChildColumnViewModule(this))
                    .setExtraModule(new BaseFragmentModule(this))
                    .build();
        }
        return component;
    }

    /**
     * A reminder's alarm (LiveAlarmScheduler's live_alarm_reminder) asks, while the main screen
     * is up, whether to watch the channel now.
     */
    private final BroadcastReceiver reminderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog text is built from the channel and advance names in the intent extras,
            // and the program and start times are passed alongside. An extra missing from the
            // intent arrives as null.
            new LiveOrderDialog(getActivity(), getString(R.string.live_order_alarm_content, intent.getStringExtra("live_alarm_channel_name"),
                    intent.getStringExtra("live_alarm_advance_name")), intent.getStringExtra("live_alarm_program_time"),
                    intent.getStringExtra("live_alarm_start_time")).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is set before the base class's
        // onCreate runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so reminders are received for the
        // fragment's whole life, not only while its view exists.
        getActivity().registerReceiver(reminderReceiver, new IntentFilter("live_alarm_reminder"));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(reminderReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = (TextView) view.findViewById(R.id.liveListStatus);
        // A tap on the error text loads the column again.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while no column has arrived; once columns is set, taps on the text
                // do nothing.
                if (columns == null) {
                    presenter.loadTvColumn();
                }
            }
        });
        // Runs on every view creation, so a recreated view asks for the column again; columns
        // keeps the last result until then.
        presenter.loadTvColumn();
    }

    public ChildColumnList getColumns() {
        return columns;
    }

    @Override
    public void showLoading() {
        status.setVisibility(View.VISIBLE);
        status.setText(R.string.loading);
    }

    @Override
    public void showError(String code) {
        status.setVisibility(View.VISIBLE);
        status.setText(R.string.default_error);
    }

    /**
     * The live column is there: its channels show in a child page under the live title.
     */
    @Override
    public void showColumns(ChildColumnList models) {
        columns = models;
        status.setVisibility(View.GONE);
        // The page is added only when the container is empty, so a later showColumns, or one
        // arriving after the child was restored, adds no second page. commitAllowingStateLoss lets
        // the add run after the state was saved, though such an add is not kept if that state is
        // restored.
        if (getChildFragmentManager().findFragmentById(R.id.liveListPages) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.liveListPages, SettingsFragment.newInstance(ChannelTitle.Companion.getLiveTitle()))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The presenter comes through injectPresenter instead; this contract hook is ignored.
     */
    @Override
    public void setPresenter(ChildColumnContract.ChildColumnPresenter presenter) {
    }

    public void injectPresenter(ColumnPresenter presenter) {
        this.presenter = presenter;
    }
}
