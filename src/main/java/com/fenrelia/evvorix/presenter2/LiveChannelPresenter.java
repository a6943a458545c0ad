/*
 * Fetches live channels for a ChannelContract view and shows them, or shows a refreshing state
 * when none arrive. start loads only when the view's title equals the live title from
 * ChannelTitle, and it passes the view's channel count as the request count. loadChannels builds a
 * GetLiveDataBean from the stored credentials, maps the reply with ChannelListMapper and
 * subscribes for the fragment's lifecycle. cancelUpdateAdvanceTask cancels the refresh timer if
 * one is set and hides the loading indicator.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.Collection;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscriber;

import swl.com.requestframe.cyhd.bean.GetLiveDataBean;
import swl.com.requestframe.subscriber.ResultSubscriber;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.ChannelTitle;
import com.fenrelia.evvorix.mvp.contract.page.ChannelContract;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

public final class LiveChannelPresenter implements ChannelContract.ChannelPresenter {
    /**
     * May be null; cancelUpdateAdvanceTask cancels it and then clears it.
     */
    private Timer refreshTimer;
    private final BaseFragment fragment;
    private final ChannelContract.ChannelView view;
    private final String tag;
    private final int pageSize;
    private final int updateIntervalMillis;
    private int page;

    @Inject
    public LiveChannelPresenter(@NotNull BaseFragment frag, @NotNull ChannelContract.ChannelView view) {
        Intrinsics.checkParameterIsNotNull(frag, "frag");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = frag;
        this.view = view;
        this.tag = "LiveItemPresenter";
        this.pageSize = 30;
        // Passed into every GetLiveDataBean, next to the count and the page.
        this.updateIntervalMillis = 10000;
        // Starts at 1 and no method in this class changes it, so every request asks for page 1.
        this.page = 1;
    }

    @NotNull
    public final ChannelContract.ChannelView getView() {
        return this.view;
    }

    @Override
    public void start() {
        // Channels are only loaded for the live tab
        if (Intrinsics.areEqual(this.view.getTitle(), ChannelTitle.Companion.getLiveTitle())) {
            this.loadChannels(this.view.getChannelCount());
        }
    }

    /**
     * The credentials are not null-checked here, unlike in ColumnPresenter, and go into the bean
     * as they are.
     */
    public void loadChannels(int count) {
        EvvorixRepository.Settings settings = EvvorixRepository.settings;
        String userId = settings.getUserId();
        String authToken = settings.getAuthToken();
        String deviceId = settings.getDeviceId();

        // The product id is always an empty string.
        String productId = "";
        GetLiveDataBean bean = new GetLiveDataBean(productId, userId, authToken, deviceId,  count, this.updateIntervalMillis, page );
        EvvorixRepository.settings.getApi().getLiveApi().getLiveData(bean)
                .compose(this.fragment.bindToLifecycle())
                .map(ChannelListMapper.INSTANCE)
                .subscribe((Subscriber) (new ResultSubscriber() {
                public void onStart() {
                    // The view switches to its empty state as soon as the subscription starts,
                    // before any reply.
                    view.showEmpty();
                }

                public void onError(@Nullable Throwable e) {
                    // A failed request shows the same refreshing state as an empty channel list.
                    view.showRefreshing();
                }

                public void onNext(@Nullable Object value) {
                    this.onChannels((List)value);
                }

                public void onChannels(@NotNull List it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // A reply with 0 channels calls showRefreshing, and a reply with 12 channels
                    // calls showChannels with all 12.
                    if (!((Collection)it).isEmpty()) {
                        view.showChannels(it);
                    } else {
                        view.showRefreshing();
                    }
                }
            }));
    }

    @Override
    public void stop() {
    }

    public void cancelUpdateAdvanceTask() {
        NavigationUtils.consume(this, "cancelUpdateAdvanceTask \u53d6\u6d88\u5237\u65b0\u8282\u76ee\u5355");
        // The field is copied to a local, so the null check and cancel act on one value. Setting
        // the field to null afterwards means a second call finds nothing to cancel and only hides
        // the loading indicator again.
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.refreshTimer = (Timer)null;
        this.view.hideLoading();
    }
}
