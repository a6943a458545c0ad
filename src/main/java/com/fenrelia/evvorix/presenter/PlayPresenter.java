/*
 * Drives on-demand playback for the play screen through chained network steps, each bound to the
 * activity lifecycle. loadProgram fetches the item data and shows the asset or an empty state.
 * requestPlayAuth checks the SLB CDN list held by PlayAty, sends a start-play request with the
 * first CDN's URL and, on success, reads the first file URL of the first movie. fetchPlayUrl turns
 * that URL into a playable one through the first CDN, shows it and then calls loadAdvert, which
 * loads the first pause advert's image off the main thread when it has not expired.
 */
package com.fenrelia.evvorix.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.bean.AdvertData;
import com.fenrelia.evvorix.mvp.contract.VodPlayContract;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.AdvertManager;
import com.fenrelia.evvorix.utils.ErrorCodes;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import swl.com.requestframe.cyhd.bean.StartPlayVODBean;
import swl.com.requestframe.cyhd.response.AssetData;
import swl.com.requestframe.cyhd.response.CdnListBeanResult;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData;
import swl.com.requestframe.cyhd.response.GetVodPlayUrlResult;
import swl.com.requestframe.cyhd.response.StartPlayVODResultData;
import swl.com.requestframe.subscriber.ErrorSubscriber;
import swl.com.requestframe.subscriber.ResponseSubscriber;

public final class PlayPresenter implements VodPlayContract.VodPlayPresenter {

    private final BaseActivity context;
    private final VodPlayContract.VodPlayView view;
    /**
     * Last file URL read in playFromResult; null until one has been read.
     */
    private String playUrl;

    @Inject
    public PlayPresenter(BaseActivity context, VodPlayContract.VodPlayView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Plays the first file URL of the first movie. Any exception while reading or fetching it is
     * printed and reported to the view as a load error.
     */
    private void playFromResult(StartPlayVODResultData t, String contentId) {
        try {
            // For a movie list [m] whose file URLs are [u1, u2], u1 is stored and fetched and u2
            // is ignored; an empty movie list throws IndexOutOfBoundsException and lands in the
            // catch.
            playUrl = t.getMovieList().get(0).getFileUrl().get(0);
            fetchPlayUrl(playUrl, contentId);
        } catch (Exception e1) {
            e1.printStackTrace();
            view.showLoadError(String.valueOf(ErrorCodes.INSTANCE.getCurrentCode()));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public final void requestPlayAuth(final String contentId, final String type) {
        NavigationUtils.consume(this, "auth program is contentId " + contentId + " type is " + type);

        List<CdnListBeanResult> cdn_list;
        GetSlbInfoBeanResultData data = PlayAty.Companion.getSlbInfo();
        // The check passes only when the SLB info exists and its CDN list is non-null and
        // non-empty; an empty cdn_list, for example, returns here with the current error code
        // before any request is sent.
        if ((data == null || (cdn_list = data.getCdn_list()) == null) ? true : cdn_list.isEmpty()) {
            NavigationUtils.consume(this, "slb获取失败....");
            view.showLoadError(String.valueOf(ErrorCodes.INSTANCE.getCurrentCode()));
            return;
        }
        String userId = EvvorixRepository.settings.getUserId();
        String authToken = EvvorixRepository.settings.getAuthToken();
        String deviceId = EvvorixRepository.settings.getDeviceId();
        GetSlbInfoBeanResultData slbInfoBeanResultData = PlayAty.Companion.getSlbInfo();
        Object obj = slbInfoBeanResultData.getCdn_list().get(0);
        // The arguments after contentId are fixed values, and the last one is the URL of the first
        // CDN entry, which the check above guarantees exists.
        StartPlayVODBean bean = new StartPlayVODBean(userId, authToken, deviceId, "1", contentId, "0", 0, 0, ((CdnListBeanResult) obj).getUrl());
        // PlayVodResultMapper unwraps the response first, so onNext receives
        // StartPlayVODResultData; an error code reported through onErrorCode is shown as a load
        // error.
        EvvorixRepository.settings.getOtherModelApi().startPlayVod(bean).compose((Observable.Transformer) context.bindToLifecycle()).map((Func1) PlayVodResultMapper.INSTANCE).subscribe(new ErrorSubscriber() {

            @Override
            public void onErrorCode(String returnCode) {
                com.fenrelia.evvorix.utils.NavigationUtils.consume(this, "点播鉴权失败 " + returnCode);
                PlayPresenter.this.getView().showLoadError(returnCode);
            }

            public void onSuccess(StartPlayVODResultData t) {
                NavigationUtils.consume(this, "点播鉴权成功 " + t);
                // Success hands straight on to playFromResult, which starts the next step,
                // fetchPlayUrl.
                playFromResult(t, contentId);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((StartPlayVODResultData) o);
            }
        });
    }

    public void loadProgram(String contentId, String type, String programType) {
        // An error code shows the error and then hides loading.
        EvvorixRepository.settings.getOtherModelApi().getItemData(contentId, type, "0").compose((Observable.Transformer) context.bindToLifecycle()).map((Func1) AssetDataMapper.INSTANCE).subscribe(new ErrorSubscriber() {

            @Override
            public void onErrorCode(String returnCode) {
                getView().showLoadError(returnCode);
                getView().hideLoading();
            }

            public void onSuccess(AssetData t) {
                NavigationUtils.consume(this, "加载节目数据 " + t);
                // A null or empty program list counts as empty and shows the empty state instead
                // of the asset.
                if (t.getSimpleProgramList() == null || t.getSimpleProgramList().size() == 0) {
                    getView().showEmpty();
                } else {
                    getView().showAsset(t);
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((AssetData) o);
            }
        });
    }

    public void fetchPlayUrl(String esUrl, String contentId) {
        // A URL that fails isNotEmpty only logs and returns, with no error shown to the view.
        if (!NavigationUtils.isNotEmpty(esUrl)) {
            NavigationUtils.consume(this, "点播鉴权playUrl is Null");
            return;
        }
        CdnListBeanResult mCdnList;
        GetSlbInfoBeanResultData data = PlayAty.Companion.getSlbInfo();
        List<CdnListBeanResult> list;
        // mCdnList becomes the first CDN entry, or null when the SLB info or its list is absent.
        if (data != null && (list = data.getCdn_list()) != null) {
            mCdnList = list.get(0);
        } else {
            mCdnList = null;
        }
        if (mCdnList == null) {
            NavigationUtils.consume(this, "slb获取失败....");
            view.showLoadError(String.valueOf(ErrorCodes.INSTANCE.getCurrentCode()));
            return;
        }
        // getVodUrl is called with true and then false on the same CDN entry to build the two
        // address arguments after esUrl.
        EvvorixRepository repository = EvvorixRepository.settings.getOtherModelApi();
        (repository.getVodPlayUrl(esUrl, NavigationUtils.getVodUrl(mCdnList, true), NavigationUtils.getVodUrl(mCdnList, false))).
                compose((Observable.Transformer) this.context.bindToLifecycle()).subscribe(new ResponseSubscriber() {

            public void onSuccess(GetVodPlayUrlResult t) {
                NavigationUtils.consume(this, "点播des成功 " + t);
                // The advert loads only after the play URL has been shown, so a failed URL fetch
                // never loads it.
                PlayPresenter.this.getView().showPlayUrl(t);
                PlayPresenter.this.loadAdvert();
            }

            @Override
            public void onError(Throwable e1) {
                // The parent onError runs first; then an HTTP 503 switches the view to loading,
                // and any other error, non-HTTP ones included, goes to showException.
                super.onError(e1);
                NavigationUtils.consume(this, "点播des失败 " + e1.getMessage());
                if ((e1 instanceof HttpException) && ((HttpException) e1).code() == 503) {
                    PlayPresenter.this.getView().showLoading();
                } else {
                    getView().showException(e1);
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((GetVodPlayUrlResult) o);
            }
        });
    }

    /**
     * Takes the first pause advert, only while its update time (its expiry) is after now. An empty
     * advert list does nothing.
     */
    public final void loadAdvert() {
        if (AdvertManager.INSTANCE.getPauseAds().isEmpty() != true) {
            final AdvertData advert = AdvertManager.INSTANCE.getPauseAds().get(0);

            if (!DateTimeUtils.isOutdated(advert.getUpdateTime(), DateTimeUtils.getCurTimess())) {
                Observable.create(new Observable.OnSubscribe() {
                    @Override
                    public void call(Object o) {
                        emitBitmap((Subscriber<? super Bitmap>) o);
                    }

                    public void emitBitmap(Subscriber<? super Bitmap> subscriber) {
                        try {
                            // get blocks until Glide finishes the load, which is why the
                            // observable subscribes on the io scheduler and delivers on the main
                            // thread.
                            subscriber.onNext(Glide.with(context).load(advert.getUrl()).asBitmap().centerCrop().into(Integer.MIN_VALUE,
                                    Integer.MIN_VALUE).get());
                        } catch (Throwable thrown) {
                            // rethrow never returns normally, so the throw in front of it only
                            // lets the catch block end in a throw statement.
                            throw this.<RuntimeException>rethrow(thrown);
                        }
                    }

                    // Rethrows the original throwable without wrapping it
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        // The cast to T is erased at runtime, so the original throwable, checked
                        // or not, is thrown as it is and reaches PauseImageErrorLogger.
                        throw (T) thrown;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    public void onBitmap(Bitmap bitmap) {
                        // The poster is shown with a fixed second argument and the advert's jump
                        // URL.
                        view.showPoster(bitmap, "1", advert.getJumpUrl());
                    }

                    @Override
                    public void call(Object o) {
                        this.onBitmap((Bitmap) o);
                    }
                }, ((Action1) PauseImageErrorLogger.INSTANCE));
            }
        }
    }

    public final BaseActivity getContext() {
        return context;
    }

    public final VodPlayContract.VodPlayView getView() {
        return view;
    }
}
