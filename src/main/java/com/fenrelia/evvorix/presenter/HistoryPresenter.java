/*
 * Loads viewing history from the local VodDao and shows it as an album list. loadHistory wraps the
 * DAO query in an Observable that runs on the io scheduler and delivers on the Android main
 * thread, bound to the activity lifecycle. A non-empty list goes to view.showAlbums and an empty
 * one to view.showLoading. vodDao is filled by method injection after construction, so loadHistory
 * needs that injection done first.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.mvp.contract.AlbumListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HistoryPresenter implements AlbumListContract.AlbumListPresenter {

    private final BaseActivity context;
    /**
     * Set through setVodDao by HistoryPresenterMembersInjector; null until that runs.
     */
    public VodDao vodDao;
    private final AlbumListContract.AlbumListView view;

    @Inject
    public HistoryPresenter(BaseActivity context, AlbumListContract.AlbumListView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public final VodDao getVodDao() {
        return this.vodDao;
    }

    @Inject
    public final void setVodDao(VodDao vodDao) {
        this.vodDao = vodDao;
    }

    public void loadHistory() {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object value) {
                this.queryHistory((Subscriber) value);
            }

            public final void queryHistory(Subscriber subscriber) {
                // The whole record list is emitted as one item, and onCompleted is not called.
                subscriber.onNext(getVodDao().queryAllRecord());
            }
        }).compose((Observable.Transformer) this.context.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object value) {
                this.handleHistory((List) value);
            }

            public final void handleHistory(List it) {
                // An empty list is logged at debug level and sent to showLoading instead of
                // showAlbums.
                if (!it.isEmpty()) {
                    view.showAlbums(it);
                } else {
                    com.orhanobut.logger.Logger.d("无历史记录，不展示", new Object[0]);
                    view.showLoading();
                }

            }
        }, ((Action1) HistoryErrorLogger.INSTANCE));
    }

    public final AlbumListContract.AlbumListView getView() {
        return view;
    }
}
