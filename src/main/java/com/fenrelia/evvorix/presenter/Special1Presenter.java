/*
 * Requests pages of child columns under the special root column and passes them to a
 * Special1Contract view. Each public load method forwards to loadColumns with a loadType, which
 * comes back unchanged with the data or error so the view can tell the calls apart.
 * ColumnListMapper reduces the response to its child-column list, and NonEmptyListFilter with
 * defaultIfEmpty makes an empty page arrive as an empty list.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.mvp.contract.Special1Contract;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import swl.com.requestframe.cyhd.bean.SpecialColumnBean;
import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class Special1Presenter implements Special1Contract.Presenter {
    private final BaseActivity context;
    private final Special1Contract.View2 view;

    @Inject
    public Special1Presenter(BaseActivity context, Special1Contract.View2 view) {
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
     * The public methods take pageSize before page, while loadColumns takes page first, so the
     * arguments are swapped on the way through. loadType is 1 here, 2 for the next page and 0 for
     * a refresh.
     */
    public void loadColumnsFirst(int pageSize, int page) {
        loadColumns(page, pageSize, 1);
    }

    public void loadColumnsNext(int pageSize, int page) {
        loadColumns(page, pageSize, 2);
    }

    public void loadColumnsRefresh(int pageSize, int page) {
        loadColumns(page, pageSize, 0);
    }

    public final Special1Contract.View2 getView() {
        return view;
    }

    private void loadColumns(int page, int pageSize, final int loadType) {
        this.view.showLoading();
        EvvorixRepository.Settings repository = EvvorixRepository.settings;
        String userToken = repository.getUserToken();

        String portalCode = EvvorixRepository.settings.getPortalCode();

        String userId = EvvorixRepository.settings.getUserId();

        // The request carries the session values read above, an empty string, the special root
        // column id and the paging arguments. Trace: a response with three children passes through
        // as that list. One with none is dropped by the filter, the stream completes empty, and
        // defaultIfEmpty substitutes an empty list.
        repository.getApi().getColumnContents(
            new SpecialColumnBean(
                userToken,
                portalCode,
                userId,
                "",
                RootColumnId.specialId,
                page,
                pageSize
            ))
            .compose(this.context.bindToLifecycle())
            .map(ColumnListMapper.INSTANCE)
            .filter(NonEmptyListFilter.INSTANCE)
            // An empty page still reaches showData, which ends paging and the pull-to-refresh.
            .defaultIfEmpty(Collections.<ChildColumnList>emptyList())
            .subscribe(new ErrorSubscriber<List<? extends ChildColumnList>>() {
                // Passes the code along with loadType so the view can react according to which
                // load failed.
                @Override
                public void onErrorCode(String errorCode) {
                    view.showError(errorCode, loadType);
                }

                @Override
                public void onNext(List<? extends ChildColumnList> t) {
                    view.showData(t, loadType);
                }
            });
    }
}
