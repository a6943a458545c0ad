/*
 * Lists live channels, with a video player above the list and a scrolling notice line. onCreate
 * injects the page from the parent ListFragment's component, so the page must be a child of
 * ListFragment. onViewCreated wires up the list, the player and the notice, then asks
 * LiveChannelPresenter for the channels. showChannels fills the list and plays a channel that
 * matches a stored content id or the last played code. playChannel marks that channel as playing,
 * records the time and asks LivePlayPresenter for an address, which playView then hands to the
 * player. reportPlayError reads playing and enterTime, the fields that playChannel sets.
 */
package com.fenrelia.evvorix.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.adapter.LiveChannelAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.di.module.ChannelViewModule;
import com.fenrelia.evvorix.mvp.contract.page.ChannelContract;
import com.fenrelia.evvorix.mvp.contract.page.LivePlayUrlContract;
import com.fenrelia.evvorix.presenter2.LiveChannelPresenter;
import com.fenrelia.evvorix.presenter2.LivePlayPresenter;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;
import com.fenrelia.evvorix.view.LiveOrderView;
import com.kb.widget.media.IjkVideoView;

import org.model.notice.NoticeManager;

import java.util.List;

import swl.com.requestframe.cyhd.response.CdnListBeanResult;
import swl.com.requestframe.cyhd.response.ChannelList;
import swl.com.requestframe.cyhd.response.DataCollectResult;
import swl.com.requestframe.cyhd.response.GetLivePlayUrlV2Result;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData;
import swl.com.requestframe.device.AppInfo;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A channel page of the live tab (a child of ListFragment, built from its component). The page
 * under ChannelTitle's live title lists the live channels through LiveChannelPresenter; a tapped
 * channel plays above the list, its address asked of the SLB through LivePlayPresenter.
 */
public final class SettingsFragment extends BaseFragment implements ChannelContract.ChannelView {
    public static final String TITLE = "title";
    /**
     * Returned by getChannelCount, where the presenter reads how many channels to ask for.
     */
    private static final int CHANNEL_COUNT = 100;

    private LiveChannelPresenter presenter;
    private LiveChannelAdapter adapter;
    private TextView status;
    private IjkVideoView player;
    private LivePlayPresenter playPresenter;
    private NoticeManager noticeManager;
    /**
     * The channel last passed to playChannel; null until a channel has been played.
     */
    private ChannelList playing;
    /**
     * When the current channel started playing, sent with each play error report.
     */
    private String enterTime;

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
        // Injected before super.onCreate. getParentFragment must return a ListFragment, or the
        // cast throws.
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
        player = (IjkVideoView) view.findViewById(R.id.liveChannelsPlayer);
        // playView is a field set when the fragment is constructed, so it is already non-null
        // here.
        playPresenter = new LivePlayPresenter(this, playView);
        // The server's notices show under the player: the system notice, and a channel's own while it plays.
        TextView notice = (TextView) view.findViewById(R.id.liveChannelsNotice);
        // A TextView only scrolls as a marquee while it is selected.
        notice.setSelected(true);
        noticeManager = new NoticeManager(notice, getContext().getPackageName(), AppInfo.getVersionCode());
        noticeManager.setTvHidMode(View.GONE);
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                reportPlayError(player.getVideoPath(), what, "what " + what + ", extra " + extra);
                // The error is reported with the current path and both codes, as in "what 1, extra
                // 2", and returning true marks it as handled by this listener.
                return true;
            }
        });
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the player opens the guide of the channel that is playing.
                showGuide();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                playChannel(adapter.getItem(position));
            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loading or error text asks for the channels again.
                presenter.start();
            }
        });
        presenter.start();
    }

    /**
     * As the VOD player, the first CDN of the SLB info MainAty keeps in PlayAty gives the SLB
     * addresses; the tapped channel shows as playing.
     */
    private void playChannel(ChannelList channel) {
        GetSlbInfoBeanResultData slb = PlayAty.getSlbInfo();
        // With no SLB info, or no CDN in it, there is nowhere to ask for an address: the error
        // text shows and no channel is marked as playing.
        if (slb == null || slb.getCdn_list() == null || slb.getCdn_list().isEmpty()) {
            showRefreshing();
            return;
        }
        CdnListBeanResult cdn = slb.getCdn_list().get(0);
        // The tapped item is flagged by identity and every other item is cleared, so showGuide
        // finds this channel.
        for (ChannelList item : adapter.getData()) {
            item.setPlaying(item == channel);
        }
        adapter.notifyDataSetChanged();
        playing = channel;
        enterTime = DateTimeUtils.getCurTimess();
        noticeManager.CheckChannelNotice(channel.getContentId());
        // Passes the first CDN's url and the channel's play code, plus the two live addresses
        // NavigationUtils derives from that CDN with true and with false.
        playPresenter.requestPlayUrl(cdn.getUrl(), channel.getPlayCode(), NavigationUtils.getLiveUrl(cdn, true), NavigationUtils.getLiveUrl(cdn, false));
    }

    /**
     * The playing channel's guide for today (day index 0) opens over the channel list, above the
     * main tab bar; its rows set and cancel reminders.
     */
    private void showGuide() {
        // If no channel has been flagged as playing, the tap does nothing.
        for (ChannelList channel : adapter.getData()) {
            if (channel.isPlaying()) {
                // The list's height and the main screen's tab bar height size the guide, so the
                // activity needs a view with the mainTabBar id.
                LiveOrderView.Companion.newInstance(0, channel.getChannelCode(), channel.getName(), getTitle(), channel.getAlias(),
                        getView().findViewById(R.id.liveChannelsList).getHeight(),
                        getActivity().findViewById(R.id.mainTabBar).getHeight()).show(getChildFragmentManager(), "liveOrder");
            }
        }
    }

    /** The channel page's own ChannelView contract takes the page's presenter slot. */
    private final LivePlayUrlContract.LivePlayUrlView playView = new LivePlayUrlContract.LivePlayUrlView() {
        @Override
        public void showPlayUrl(GetLivePlayUrlV2Result result, String mAssetId) {
            // The player stays hidden until the first address arrives, then plays the redirect URL
            // from the result.
            player.setVisibility(View.VISIBLE);
            player.setVideoPath(result.getRedirect_url());
        }

        @Override
        public void showError(String response, Throwable e) {
            // The response stands in as the play URL, with -1 as the error code and the
            // throwable's message.
            showRefreshing();
            reportPlayError(response, -1, e.getMessage());
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void setPresenter(LivePlayUrlContract.LivePlayUrlPresenter presenter) {
        }
    };

    /**
     * A failed play of the playing channel (its SLB address, or its media with the player's error
     * code) is reported to the data collection service.
     */
    private void reportPlayError(String playUrl, int errorCode, String errorMsg) {
        // The result is ignored, and a failed request only prints its stack trace. bindToLifecycle
        // ties the request to this fragment's lifecycle. The position is sent in whole seconds, so
        // 95400 ms becomes 95.
        EvvorixRepository.settings.getRepository().getDataCollectModelApi()
                .collectPlayError(playing.getName(), EvvorixRepository.getUserId(), playUrl, enterTime, "live",
                        errorCode, player.getCurrentPosition() / 1000, errorMsg)
                .compose(this.<DataCollectResult>bindToLifecycle())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        // Closes the notice, stops the player and cancels the presenter's advance task. These
        // depend on the objects set up in onViewCreated.
        noticeManager.CloseNotice();
        player.stopBackgroundPlay();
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
        // With no channels, the loading text shows; tapping it asks again.
        status.setText(R.string.loading);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshing() {
        // Also shown when playChannel finds no CDN or the play address request fails.
        status.setText(R.string.default_error);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChannels(List<? extends ChannelList> channels) {
        adapter.setNewData((List<ChannelList>) channels);
        status.setVisibility(View.GONE);
        // A channel opened from a home item (NavigationUtils stores its content id) or from a
        // reminder (MainAty stores its code as the last played channel) plays once listed.
        String wanted = App.Companion.getInstance().getPref().getLiveContentId();
        String last = App.Companion.getInstance().getPref().getLastPlayChannel();
        // The first channel matching either value plays, and the loop stops there. If the content
        // id matches the fifth channel and the last code matches the second, the second channel
        // plays.
        for (ChannelList channel : adapter.getData()) {
            if (wanted.equals(channel.getContentId()) || last.equals(channel.getChannelCode())) {
                playChannel(channel);
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setPresenter(ChannelContract.ChannelPresenter presenter) {
    }
}
