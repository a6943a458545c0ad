/*
 * Loads shelf assets page by page into a ShelveFavoriteContract view. start fetches the page held
 * in page, which is 1 at first, for the view's current page id. It shows the assets if there are
 * any, and once a reply is handled it sets page to 2. loadNextPage fetches the current page,
 * appends its assets, and then either advances page or calls resetList once page passes the page
 * count. Both requests go through PortalRepository, are bound to the fragment's lifecycle and
 * share page and pageSize. start must therefore run before loadNextPage for paging to continue
 * from page 2.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observer;

import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract;
import com.fenrelia.evvorix.remote.PortalRepository;

public final class PagedShelfPresenter implements ShelveFavoriteContract.ShelveFavoritePresenter {
    @Override
    public  void stop() {
    }

    private final BaseFragment fragment;
    private final ShelveFavoriteContract.ShelveFavoriteView view;
    /**
     * Fixed at 20 items per request. It is also the divisor for the page count in loadNextPage.
     */
    private final int pageSize;
    /**
     * 1-based number of the page the next request asks for. start sets it to 2 and loadNextPage
     * increments it.
     */
    private int page;

    @Inject
    public PagedShelfPresenter(@NotNull BaseFragment frag, @NotNull ShelveFavoriteContract.ShelveFavoriteView view) {
        Intrinsics.checkParameterIsNotNull(frag, "frag");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = frag;
        this.view = view;
        this.page = 1;
        this.pageSize = 20;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public void start() {
        PortalRepository repository = PortalRepository.Companion.getInstance();
        int pageId = this.view.getCurrentPage();
        int pageNumber = this.page;
        int size = this.pageSize;
        // The mask 8 tells Kotlin's default-argument helper to use the fourth parameter's default,
        // so the null passed there is not used. The view's current page is the page id, and page
        // and pageSize select the slice.
        PortalRepository.getShelveData$default(repository, pageId, pageNumber, size,  null, 8, (Object)null).compose(this.fragment.bindToLifecycle()).subscribe((Observer)(new Observer() {
            public void onCompleted() {
                // As in loadNextPage, completion calls showEmpty after the reply has been handled
                // in onShelveData.
                view.showEmpty();
            }

            public void onError(@NotNull Throwable e) {
                // An error is printed and only hides the loading indicator. page keeps its value,
                // so a later call asks for the same page.
                Intrinsics.checkParameterIsNotNull(e, "e");
                e.printStackTrace();
                view.hideLoading();
            }

            public void onNext(@Nullable Object value) {
                this.onShelveData((ShelveDataBean)value);
            }

            public void onShelveData(@NotNull ShelveDataBean shelveDataBean) {
                Intrinsics.checkParameterIsNotNull(shelveDataBean, "shelveDataBean");
                // A null data object and an empty asset list both lead to showLoading instead of
                // showShelves. For example, a reply with 0 assets calls showLoading.
                if (shelveDataBean.getData() != null) {
                    ShelveListData listData = shelveDataBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(listData, "shelveDataBean.data");
                    List assetList = listData.getAssetList();
                    Intrinsics.checkExpressionValueIsNotNull(assetList, "shelveDataBean.data.assetList");
                    if (!((Collection)assetList).isEmpty()) {
                        ShelveFavoriteContract.ShelveFavoriteView favoriteView = view;
                        ShelveListData newData = shelveDataBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(newData, "shelveDataBean.data");
                        List newAssetList = newData.getAssetList();
                        Intrinsics.checkExpressionValueIsNotNull(newAssetList, "shelveDataBean.data.assetList");
                        favoriteView.showShelves(newAssetList);
                    } else {
                        view.showLoading();
                    }
                } else {
                    view.showLoading();
                }

                // The first page is loaded, continue with the second one
                PagedShelfPresenter.this.setPage(2);
            }
        }));
    }

    public void loadNextPage() {
        // Unlike start, this request uses the page value left by earlier calls, which is 2 after
        // start has handled its reply.
        PortalRepository.getShelveData$default(PortalRepository.Companion.getInstance(), view.getCurrentPage(), page, pageSize, null, 8, (Object) null)
                .compose(this.fragment.bindToLifecycle())
                .subscribe((Observer) (new Observer() {
                    public void onCompleted() {
                        // Runs after every successful page, following appendShelves.
                        view.showEmpty();
                    }

                    public void onError(@NotNull Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        e.printStackTrace();
                        // A failed page leaves page unchanged, so the next call fetches the same
                        // page again.
                        view.hideLoading();
                    }

                    public void onNext(@Nullable Object value) {
                        this.onShelveData((ShelveDataBean)value);
                    }

                    public void onShelveData(@NotNull ShelveDataBean shelveDataBean) {
                        Intrinsics.checkParameterIsNotNull(shelveDataBean, "shelveDataBean");
                        ShelveListData data = shelveDataBean.getData();
                        // Unlike in start, data has no earlier null test, so a reply with null
                        // data throws here.
                        Intrinsics.checkExpressionValueIsNotNull(data, "data");
                        int assetListTotalSize = data.getAssetListTotalSize();
                        // Integer division drops any partial last page. With 45 assets this gives
                        // 45 / 20 = 2. Page 2 advances page to 3, and page 3, holding the last 5
                        // assets, is appended and then triggers resetList because 3 > 2.
                        int totalPageNumber = assetListTotalSize / pageSize;
                        List list = data.getAssetList();
                        // The assets are appended before the page test, so the items of the last
                        // page reach the view even when resetList follows.
                        view.appendShelves(list);
                        if (page > totalPageNumber) {
                            view.resetList();
                        } else {
                            // On a page within range, page moves forward for the next call and the
                            // view is told that its refresh has finished.
                            PagedShelfPresenter.this.setPage(PagedShelfPresenter.this.getPage() + 1);
                            view.onRefreshComplete();
                        }
                    }
                }));
    }

    @NotNull
    public final ShelveFavoriteContract.ShelveFavoriteView getView() {
        return this.view;
    }

}
