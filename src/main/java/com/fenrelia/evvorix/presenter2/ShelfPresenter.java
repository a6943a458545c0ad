/*
 * Loads shelf assets for a ShelveAssetContract view in pages of 20. start calls loadPage, which
 * fetches the current page for the view's page id through a chain composed with
 * SchedulerTransformers.ioTransformer. loadPage appends a non-empty asset list or calls resetList
 * otherwise, and then sets page to 2. loadNextPage fetches the page held in page and shows its
 * assets. It then either advances page and shows loading, or shows the empty state once page
 * passes the total page count. Both requests go through PortalRepository, are bound to the
 * fragment's lifecycle and share the page field.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observer;
import rx.Subscriber;

import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.SchedulerTransformers;

public final class ShelfPresenter implements ShelveAssetContract.ShelveAssetPresenter {
    @Override
    public void start() {
        loadPage();
    }

    private final BaseFragment fragment;
    private final ShelveAssetContract.ShelveAssetView view;
    /**
     * Fixed at 20 items per request. It is also the divisor for the page count in loadNextPage.
     */
    private final int pageSize;
    /**
     * 1-based number of the page the next request asks for. loadPage sets it to 2 and loadNextPage
     * increments it.
     */
    private int page;

    @Inject
    public ShelfPresenter(@NotNull BaseFragment frag, @NotNull ShelveAssetContract.ShelveAssetView view) {
        Intrinsics.checkParameterIsNotNull(frag, "frag");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = frag;
        this.view = view;
        this.pageSize = 20;
        this.page = 1;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public void stop() {
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPage() {
        return this.page;
    }

    public void loadPage() {
        PortalRepository repository = PortalRepository.Companion.getInstance();
        int pageId = this.view.getCurrentPage();
        int pageNumber = this.page;
        int size = this.pageSize;
        // ioTransformer is composed before the lifecycle binding. The mask 8 makes Kotlin use the
        // fourth parameter's default in place of the null passed there.
        PortalRepository.getShelveData$default(repository, pageId, pageNumber, size,  null, 8, (Object)null).compose(SchedulerTransformers.ioTransformer()).compose(this.fragment.bindToLifecycle()).subscribe((Subscriber)(new Subscriber() {
            public void onStart() {
                // The loading indicator is hidden as soon as the subscription starts, before any
                // reply.
                view.hideLoading();
            }

            public void onCompleted() {
            }

            public void onError(@Nullable Throwable e) {
                // An error shows the refreshing state and leaves page at its old value.
                view.showRefreshing();
            }

            public void onNext(@Nullable Object value) {
                this.onShelveData((ShelveDataBean)value);
            }

            public void onShelveData(@NotNull ShelveDataBean shelveDataBean) {
                Intrinsics.checkParameterIsNotNull(shelveDataBean, "shelveDataBean");
                // A null data object and an empty asset list both call resetList. For example, a
                // reply with 0 assets calls resetList, and one with 20 assets appends all 20.
                if (shelveDataBean.getData() != null) {
                    ShelveListData listData = shelveDataBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(listData, "shelveDataBean.data");
                    List assetList = listData.getAssetList();
                    Intrinsics.checkExpressionValueIsNotNull(assetList, "shelveDataBean.data.assetList");
                    if (!((Collection)assetList).isEmpty()) {
                        ShelveAssetContract.ShelveAssetView shelveView = view;
                        ShelveListData newData = shelveDataBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(newData, "shelveDataBean.data");
                        List newAssetList = newData.getAssetList();
                        Intrinsics.checkExpressionValueIsNotNull(newAssetList, "shelveDataBean.data.assetList");
                        shelveView.appendShelves(newAssetList);
                    } else {
                        view.resetList();
                    }
                } else {
                    view.resetList();
                }

                // The first page is loaded, continue with the second one
                ShelfPresenter.this.setPage(2);
            }
        }));
    }

    public void loadNextPage() {
        PortalRepository repository = PortalRepository.Companion.getInstance();
        int pageId = this.view.getCurrentPage();
        int pageNumber = this.page;
        int size = this.pageSize;
        // This chain has no ioTransformer, unlike loadPage.
        PortalRepository.getShelveData$default(repository, pageId, pageNumber, size,  null, 8, (Object)null).compose(this.fragment.bindToLifecycle()).subscribe((Observer)(new Observer() {
            public void onCompleted() {
            }

            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // The error is printed and the view shows refreshing. page is unchanged, so the
                // next call asks for the same page again.
                e.printStackTrace();
                view.showRefreshing();
            }

            public void onNext(@Nullable Object value) {
                this.onShelveData((ShelveDataBean)value);
            }

            public void onShelveData(@NotNull ShelveDataBean shelveDataBean) {
                Intrinsics.checkParameterIsNotNull(shelveDataBean, "shelveDataBean");
                ShelveListData data = shelveDataBean.getData();
                // A response with null data throws here, and nothing reaches showShelves.
                Intrinsics.checkExpressionValueIsNotNull(data, "data");
                int totalSize = data.getAssetListTotalSize();
                // Integer division drops the partial last page. With 45 assets this gives 2: page
                // 2 shows loading and moves to 3, and page 3 shows its 5 assets and then
                // showEmpty. With exactly 40 assets, page 3 is still requested, because 2 > 2 is
                // false.
                int totalPageNumber = totalSize / pageSize;
                List list = data.getAssetList();
                // The assets are shown before the page test, so the last page's items are
                // displayed before showEmpty.
                view.showShelves(list);
                if (page > totalPageNumber) {
                    ShelfPresenter.this.view.showEmpty();
                } else {
                    ShelfPresenter.this.setPage(ShelfPresenter.this.getPage() + 1);
                    ShelfPresenter.this.view.showLoading();
                }
            }
        }));
    }

    @NotNull
    public final ShelveAssetContract.ShelveAssetView getView() {
        return this.view;
    }

}
