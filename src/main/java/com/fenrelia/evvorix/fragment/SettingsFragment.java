package com.fenrelia.evvorix.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LiveChannelAdapter;
import com.fenrelia.evvorix.di.module.ChannelViewModule;
import com.fenrelia.evvorix.mvp.contract.page.ChannelContract;
import com.fenrelia.evvorix.presenter2.LiveChannelPresenter;

import java.util.List;

import swl.com.requestframe.cyhd.response.ChannelList;

/**
 * A channel page of the live tab (a child of ListFragment, built from its component). The page
 * under ChannelTitle's live title lists the live channels through LiveChannelPresenter.
 */
public final class SettingsFragment extends BaseFragment implements ChannelContract.ChannelView {
    public static final String TITLE = "title";
    private static final int CHANNEL_COUNT = 100;

    private LiveChannelPresenter presenter;
    private LiveChannelAdapter adapter;
    private TextView status;

    public static SettingsFragment newInstance(String title) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ListFragment) getParentFragment()).getComponent().getBuilder()
                .setModule(new ChannelViewModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_live_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = (TextView) view.findViewById(R.id.liveChannelsStatus);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.liveChannelsList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveChannelAdapter(getContext());
        list.setAdapter(adapter);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.start();
            }
        });
        presenter.start();
    }

    @Override
    public void onDestroy() {
        presenter.cancelUpdateAdvanceTask();
        super.onDestroy();
    }

    public void injectPresenter(LiveChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getChannelCount() {
        return CHANNEL_COUNT;
    }

    @Override
    public String getTitle() {
        return getArguments().getString(TITLE);
    }

    @Override
    public void showEmpty() {
        status.setText(R.string.loading);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshing() {
        status.setText(R.string.default_error);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChannels(List<? extends ChannelList> channels) {
        adapter.setNewData((List<ChannelList>) channels);
        status.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setPresenter(ChannelContract.ChannelPresenter presenter) {
    }
}
