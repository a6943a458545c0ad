/*
 * Loads a shelf of assets for the view's current page key in pages of 21 and feeds them to a
 * ShelveDetailView. start triggers loadFirstPage, which shows the first results and sets page to
 * 2. loadNextPage then requests one page after another, appending results and advancing page until
 * it passes the count worked out from the total size. Both requests run through the IO transformer
 * and the fragment's lifecycle transformer, and any error only calls showEmpty. The page field is
 * the state shared by both loaders, so loadFirstPage must run before loadNextPage for the second
 * request to ask for page 2.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.SchedulerTransformers;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

public final class ShelvePresenter implements ShelveDetailContract.ShelveDetailPresenter {
    private final BaseFragment fragment;
    private final ShelveDetailContract.ShelveDetailView view;

    /**
     * 1-based page number sent with the next request; starts at 1 and is set to 2 after the first
     * load.
     */
    private int page;
    private final int pageSize;

    @Inject
    public ShelvePresenter(BaseFragment frag, ShelveDetailContract.ShelveDetailView view) {
        this.fragment = frag;
        this.view = view;
        this.page = 1;
        this.pageSize = 21;
    }

    @Override
    public void start() {
        loadFirstPage();
    }

    /**
     * Lets callers reposition paging, for example back to 1 before calling loadFirstPage again,
     * since loadFirstPage sends the current page rather than a fixed 1.
     */
    public final void setPage(int i) {
        this.page = i;
    }

    @Override
    public void stop() {

    }

    /**
     * Each call appends the returned assets first and only then decides whether to advance.
     */
    public void loadNextPage() {
        // mask 8 leaves the fourth argument at its default value
        PortalRepository.getShelveData$default(PortalRepository.Companion.getInstance(),
                        view.getCurrentPage(), page, pageSize, null, 8, null)
                .compose(SchedulerTransformers.ioTransformer())
                .compose((Observable.Transformer) fragment.bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    // An error leaves page unchanged, so the next call asks for the same page
                    // again.
                    @Override
                    public void onError(Throwable e) {
                        view.showEmpty();
                    }

                    @Override
                    public void onNext(ShelveDataBean bean) {
                        ShelveListData it = bean.getData();
                        // Integer division of the total size by the page size; with 50 assets and
                        // 21 per page this gives 2.
                        int totalPages = it.getAssetListTotalSize() / pageSize;

                        ShelveListData data = bean.getData();
                        List<ShelveAsset> list = data.getAssetList();

                        ShelveDetailContract.ShelveDetailView shelveDetailView = view;
                        shelveDetailView.appendShelves(list);

                        // With totalPages 2: after loading page 2, page becomes 3 and
                        // onRefreshComplete is called; loading page 3 fails the test, so resetList
                        // is called and page stays 3.
                        if (page <= totalPages) {
                            page++;
                            view.onRefreshComplete();
                        } else {
                            view.resetList();
                        }
                    }
                });
    }

    public final ShelveDetailContract.ShelveDetailView getView() {
        return view;
    }

    public final int getPage() {
        return page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void loadFirstPage() {
        // mask 8 leaves the fourth argument at its default value
        PortalRepository.getShelveData$default(PortalRepository.Companion.getInstance(),
                        view.getCurrentPage(), page, pageSize, null, 8, null)
                .compose(SchedulerTransformers.ioTransformer())
                .compose((Observable.Transformer) fragment.bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    // onStart runs before the request is made, so loading is shown for every
                    // first-page request.
                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do not touch page, so a following loadNextPage requests the page
                        // this call asked for.
                        view.showEmpty();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        // A null data object only hides the loading state, yet page is still moved
                        // to 2 below.
                        if (shelveDataBean.getData() == null) {
                            view.hideLoading();
                        } else {
                            ShelveDetailContract.ShelveDetailView shelveDetailView = view;
                            ShelveListData data = shelveDataBean.getData();
                            List<ShelveAsset> listAsset = data.getAssetList();
                            shelveDetailView.showShelves(listAsset);
                        }
                        setPage(2);
                    }
                });
    }
}
