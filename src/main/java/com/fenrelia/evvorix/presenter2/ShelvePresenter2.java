/*
 * Pages through shelf history for a view by fetching pageSize items per request from the portal
 * repository. Each request runs through the IO transformer and is bound to the fragment lifecycle.
 * loadFirstPage, also reached through showLoading, appends the first batch or ends the refresh,
 * then sets page to 2. loadNextPage shows each batch and advances page while it is below the total
 * page count. The page counter is the only state the two loads share, so a next-page load after a
 * first load asks for page 2. An error in either load makes the view reset its list and leaves
 * page unchanged.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveHistoryContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.SchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;

public final class ShelvePresenter2 implements ShelveHistoryContract.ShelveHistoryPresenter {

    private final BaseFragment frag;

    private final ShelveHistoryContract.ShelveHistoryView view;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    /**
     * Page numbers start at 1. Only setPage and successful loads change the counter.
     */
    private int page = 1;
    private final int pageSize = 20;

    public final int getPageSize() {
        return this.pageSize;
    }

    public final ShelveHistoryContract.ShelveHistoryView getView() {
        return this.view;
    }

    @Inject
    public ShelvePresenter2(BaseFragment frag, ShelveHistoryContract.ShelveHistoryView view) {
        this.frag = frag;
        this.view = view;
    }

    @Override
    public void showLoading() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // ioTransformer is composed before bindToLifecycle. The emissions are therefore cut off
        // when the fragment's lifecycle ends, and callbacks stop reaching a view that is gone.
        PortalRepository.getShelveData$default(PortalRepository.ApiClient.getInstance(), view.getCurrentPage(), page, pageSize, null, 8, null).compose(SchedulerTransformers.ioTransformer())
                .compose(frag.bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.resetList();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        // The null check on getData comes first, so a response without data ends
                        // the refresh instead of throwing. An empty asset list is handled the same
                        // way.
                        if (shelveDataBean.getData() != null && !shelveDataBean.getData().getAssetList().isEmpty()) {
                            view.appendShelves(shelveDataBean.getData().getAssetList());
                        } else {
                            view.onRefreshComplete();
                        }
                        // Page is set to 2 even when no items came back, so the next loadNextPage
                        // requests the second page.
                        setPage(2);
                    }

                    @Override
                    public void onStart() {
                        // onStart fires before the request is sent, so the view shows its empty
                        // state until onNext or onError replaces it.
                        view.showEmpty();
                    }

                });
    }

    @Override
    public void loadNextPage() {
        // 请求货架历史列表
        PortalRepository.getShelveData$default(PortalRepository.ApiClient.getInstance(), view.getCurrentPage(), page, pageSize, null, 8, null).compose(SchedulerTransformers.ioTransformer())
                .compose(frag.bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.resetList();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        // The division rounds up. For example, 45 items with pageSize 20 gives
                        // totalPage 3, so paging stops once page reaches 3.
                        int totalPage = (shelveDataBean.getData().getAssetListTotalSize()
                                + pageSize - 1) / pageSize;
                        List<ShelveAsset> list = shelveDataBean.getData().getAssetList();
                        view.showShelves(list);
                        // With totalPage 3 and page 1, page becomes 2 and the view is asked to
                        // show loading again. Once page reaches 3, the view hides loading instead.
                        if (page < totalPage) {
                            setPage(getPage() + 1);
                            view.showLoading();
                        } else {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                });
    }

    /**
     * Nothing is cancelled here. The running requests end only through the fragment lifecycle
     * binding.
     */
    @Override
    public void hideLoading() {
        // do noop
    }
}
