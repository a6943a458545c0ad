/*
 * Turns each call into one shelf fetch from PortalRepository and reports the outcome to the view.
 * The three public methods differ only in the mode they pass to load, which the subscriber
 * captures and returns with the data or error code. No page state is kept; callers supply column
 * id, page size and page every time.
 */
package com.fenrelia.evvorix.mvp.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialInfoContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.subscriber.ErrorSubscriber;

/**
 * Loads a special's assets page by page. The mode handed back with each result is 0 for the first
 * load, 1 for a refresh and 2 for a further page.
 */
public final class SpecialInfoPresenter implements SpecialInfoContract.Presenter {
    private final BaseActivity context;
    private final SpecialInfoContract.View view;

    @Inject
    public SpecialInfoPresenter(BaseActivity context, SpecialInfoContract.View view) {
        this.context = context;
        this.view = view;
        // Registers this presenter on the view during construction, before any load can run.
        view.setPresenter(this);
    }

    public void loadData(int columnId, int pageSize, int page) {
        load(columnId, pageSize, page, 0);
    }

    public void refreshData(int columnId, int pageSize, int page) {
        load(columnId, pageSize, page, 1);
    }

    public void loadMoreData(int columnId, int pageSize, int page) {
        load(columnId, pageSize, page, 2);
    }

    private void load(int columnId, int pageSize, int page, final int mode) {
        // The page goes to the repository ahead of pageSize, the reverse of this method's own
        // parameter order.
        PortalRepository.getShelveData$default(PortalRepository.Companion.getInstance(), columnId, page, pageSize, null, 8, null)
                .compose(SchedulerTransformers.ioTransformer())
                .compose((Observable.Transformer) context.bindToLifecycle())
                .subscribe(new ErrorSubscriber<ShelveDataBean>() {
                    @Override
                    public void onNext(ShelveDataBean bean) {
                        // Any return code other than "0", including a null one, is routed to the
                        // error path.
                        if (!"0".equals(bean.getReturnCode())) {
                            onErrorCode(bean.getReturnCode());
                            return;
                        }
                        // Null data or a null asset list becomes an empty list, so updateData
                        // never receives null.
                        List<ShelveAsset> assets = bean.getData() == null ? null : bean.getData().getAssetList();
                        view.updateData(assets == null ? new ArrayList<ShelveAsset>() : assets, mode);
                    }

                    @Override
                    public void onErrorCode(String code) {
                        view.showError(code, mode);
                    }
                });
    }
}
