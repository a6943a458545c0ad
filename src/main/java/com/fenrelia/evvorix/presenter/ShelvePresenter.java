/*
 * Loads one page of shelf assets for a column and reports it to a ShelveContract view. The three
 * public load methods differ only in the loadType they attach, which is passed back unchanged with
 * the result or error so the view can tell a first load, a next page and a refresh apart. The
 * request runs through a mapping step, an empty-list filter and an ErrorSubscriber. No page state
 * is kept here, so callers pass start and pageSize each time.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ShelveContract;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.bean.ShelveDataRequestBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class ShelvePresenter implements ShelveContract.Presenter {
    private final BaseActivity context;
    private final ShelveContract.View2 view;

    @Inject
    public ShelvePresenter(BaseActivity context, ShelveContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Uses loadType 0; loadNextPage uses 1 and loadRefresh uses 2.
     */
    public void loadFirstPage(int columnId, int start, int pageSize) {
        loadShelve(columnId, start, pageSize, 0);
    }

    public void loadNextPage(int columnId, int start, int pageSize) {
        this.loadShelve(columnId, start, pageSize, 1);
    }

    public void loadRefresh(int columnId, int start, int pageSize) {
        this.loadShelve(columnId, start, pageSize, 2);
    }

    public final ShelveContract.View2 getView() {
        return view;
    }

    private void loadShelve(int columnId, int start, int pageSize, final int loadType) {
        // Loading is shown before the request is built, not in the subscriber's onStart.
        this.view.showLoading();
        // repository and EvvorixRepository.settings are the same object. The user token, portal
        // code and user id are read from it on each load, so a changed value is picked up by the
        // next request.
        EvvorixRepository.Settings repository = EvvorixRepository.settings;
        String userToken = repository.getUserToken();
        String portalCode = EvvorixRepository.settings.getPortalCode();
        String userId = EvvorixRepository.settings.getUserId();
        // The request is bound to the activity lifecycle, then mapped to its ShelveAsset list, and
        // only then filtered.
        repository.getApi().getShelveData(
            new ShelveDataRequestBean(userToken, portalCode, userId, columnId, "2", start, pageSize, null, null, null, ""))
            .compose(this.context.bindToLifecycle())
            .map(ShelveAssetMapper.INSTANCE)
            .filter(new Func1<List<ShelveAsset>, Boolean>() {
                @Override
                public Boolean call(List<ShelveAsset> list) {
                    // an empty shelf is reported to the view and not passed on
                    boolean empty = list.isEmpty();
                    if (empty) {
                        view.showEmpty();
                    }
                    return NavigationUtils.isNotEmpty(list);
                }
            })
            .subscribe(new ErrorSubscriber<List<? extends ShelveAsset>>() {
                // The error code is passed on together with the same loadType the request was
                // started with.
                @Override
                public void onErrorCode(String errorCode) {
                    view.onLoadError(errorCode, loadType);
                }

                // Only lists that passed the filter arrive here, so onAssetsLoaded never receives
                // an empty list.
                @Override
                public void onNext(List<? extends ShelveAsset> t) {
                    view.onAssetsLoaded(t, loadType);
                    NavigationUtils.consume(this, "ColumnListFragPresenter:onNext");
                }
            });
    }
}
