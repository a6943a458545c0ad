/*
 * Fetches a page of shelf assets for a program type and hands the result to a LiveChannelView,
 * tagging each result or error with the kind of request that asked for it. The three public entry
 * points differ only in the mode they pass to requestColumnList, and only refreshList shows the
 * loading state first. Each request builds its body from the user, device and token read from
 * EvvorixRepository.settings at call time. It maps the response to its asset list with
 * ShelveAssetMapper and reports an empty list through showEmpty instead of showAssets.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.ColumnListContract;
import com.fenrelia.evvorix.mvp.contract.live.LiveChannelView;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

import swl.com.requestframe.cyhd.bean.ShelveDataRequestBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class ColumnListPresenter implements ColumnListContract.ColumnListPresenter {
    private final BaseFragment fragment;
    private final LiveChannelView view;

    @Inject
    public ColumnListPresenter(BaseFragment frag, LiveChannelView view) {
        this.fragment = frag;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Mode values passed back to the view with every result and error, so it can tell a refresh
     * from a load-more or a page load; the three values must stay distinct.
     */
    private static final int REFRESH_LIST = 0, LOAD_MORE = 1, LOAD_PAGE = 2;

    /**
     * Only this entry point calls showLoading before the request; loadMore and loadPage leave the
     * current display as it is while loading.
     */
    public void refreshList(int programType, int currentPage, int itemPageCount, String reserve1) {
        view.showLoading();
        requestColumnList(programType, currentPage, itemPageCount, reserve1, REFRESH_LIST);
    }

    public void loadMore(int programType, int currentPage, int itemPageCount, String reserve1) {
        requestColumnList(programType, currentPage, itemPageCount, reserve1, LOAD_MORE);
    }

    public void loadPage(int programType, int currentPage, int itemPageCount, String reserve1) {
        requestColumnList(programType, currentPage, itemPageCount, reserve1, LOAD_PAGE);
    }

    /**
     * mode is final so the anonymous subscriber can capture it, so each request reports the mode
     * it was started with, even when several overlap.
     */
    private final void requestColumnList(
            int programType,
            int currentPage,
            int itemPageCount,
            String reserve1,
            final int mode) {
        // Settings are read on every call, so a token changed between requests is used by the next
        // one.
        String userId = EvvorixRepository.settings.getUserId();
        String deviceId = EvvorixRepository.settings.getDeviceId();
        String token = EvvorixRepository.settings.getToken();
        ShelveDataRequestBean requestBody = new ShelveDataRequestBean(
                userId,
                deviceId,
                token,
                programType,
                "2",
                currentPage,
                itemPageCount,
                null,
                null,
                null,
                reserve1);
        // The response goes through the fragment's lifecycle transformer and is then reduced to
        // its asset list; the raw cast lets compose accept that transformer's type.
        EvvorixRepository.settings.getApiService()
                .getShelveData(requestBody)
                .compose((Observable.Transformer) fragment.bindToLifecycle())
                .map(ShelveAssetMapper.INSTANCE)
                .filter(new Func1<List<ShelveAsset>, Boolean>() {
                    // An empty list triggers showEmpty here, and whether a list reaches onNext is
                    // decided by NavigationUtils.isNotEmpty.
                    @Override
                    public Boolean call(List<ShelveAsset> list) {
                        if (list.isEmpty()) {
                            getView().showEmpty();
                        }
                        return NavigationUtils.isNotEmpty((Collection<?>) list);
                    }
                })
                .subscribe(new ErrorSubscriber() {
                    // Overrides ErrorSubscriber's error-code hook; the error string is forwarded
                    // together with this request's mode.
                    @Override
                    public void onErrorCode(String errorCode) {
                        getView().showError(errorCode, mode);
                    }

                    public void handleAssets(List<? extends ShelveAsset> t) {
                        getView().showAssets(t, mode);
                        NavigationUtils.consume(this, "ColumnListPresenter:onNext");
                    }

                    // onNext receives an untyped Object; it is cast to the asset list produced by
                    // the map and filter steps above.
                    @Override
                    public void onNext(Object o) {
                        handleAssets((List<? extends ShelveAsset>) o);
                    }
                });
    }

    /**
     * Used by the anonymous filter and subscriber to reach the view.
     */
    public final LiveChannelView getView() {
        return view;
    }
}
