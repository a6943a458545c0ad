package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.di.module.SplashModule;
import com.fenrelia.evvorix.mvp.contract.SplashContract;
import com.fenrelia.evvorix.presenter.SplashPresenter;
import com.fenrelia.evvorix.utils.CommonUtils;

/**
 * Launcher screen. The presenter shows a cached splash ad when one is valid, asks for the storage
 * permission, then opens the introduction on first run or the main screen, and finishes this one.
 */
public final class SplashAty extends BaseActivity implements SplashContract.View2 {
    private SplashPresenter presenter;

    private ImageView adImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_splash);
        adImage = (ImageView) findViewById(R.id.splashAdImage);
        getAppComponent().getSplashSubcomponent().module(new SplashModule(this)).build().inject(this);
        // A tap on the ad opens its link; skipAd() does nothing when no link is stored.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipAd();
            }
        });
        presenter.start();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
    }

    /**
     * The ad is shown from the image cache, so nothing is downloaded while the splash is up.
     */
    @Override
    public void showAd(String url) {
        adImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(CommonUtils.getCachedImageFile(url)).into(adImage);
    }

    @Override
    public void hideAd() {
        adImage.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    public void injectPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }
}
