/*
 * Redeems an exchange code through PortalRepository and, on success, runs a five-second
 * VipActivationCountDownTimer before returning RESULT_OK and closing the activity. redeemCode
 * subscribes with a LoadingSubscriber bound to the activity lifecycle. Success posts
 * UpdateInfoEvent and hands the response's exchange type and time to startCountdown, while an
 * error code gets a localized toast. The running timer sits in countdownTimer so cancelCountdown
 * can stop it.
 */
package com.fenrelia.evvorix.presenter;

import android.app.Activity;
import android.content.Context;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.event.ActiveSuccessEvent;
import com.fenrelia.evvorix.bean.event.UpdateInfoEvent;
import com.fenrelia.evvorix.mvp.contract.ExchangeContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.e.VipActivationCountDownTimer;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import swl.com.requestframe.memberSystem.response.ExchangeData;
import swl.com.requestframe.memberSystem.response.ExchangeResponse;

public final class ExchangePresenter implements ExchangeContract.ExchangePresenterContract {
	/**
	 * Set only by startCountdown, so it stays null until a redemption succeeds; cancelCountdown
	 * checks for that.
	 */
	private VipActivationCountDownTimer countdownTimer;
	private final BaseActivity context;
	private final ExchangeContract.ExchangeView view;

	@Override
	public void start() {
		this.reset();
	}

	@Override
	public void stop() {
	}

	public void reset() {
	}

    /**
     * ActiveSuccessEvent is posted before the timer starts. With 5000 ms total and 1000 ms ticks,
     * the timer runs five ticks, then finishes the activity with RESULT_OK (the VIP centre then
     * reloads the member).
     */
    private void startCountdown(String vipType, int vipTime) {
        EventBus.getDefault().post(new ActiveSuccessEvent());
        this.countdownTimer = new VipActivationCountDownTimer(5000L, 1000L, vipType,vipTime,this.context, (VipActivationCountDownTimer.VipFinishListener)(new VipActivationCountDownTimer.VipFinishListener() {
            @Override
            public void onTimerFinished() {
                ExchangePresenter.this.getContext().setResult(Activity.RESULT_OK);
                ExchangePresenter.this.getContext().finish();
            }
        }));
        VipActivationCountDownTimer timer = this.countdownTimer;
        if(timer != null) {
            timer.start();
        }

    }

	public void cancelCountdown() {
		VipActivationCountDownTimer timer = this.countdownTimer;
		// Cancels only a timer that exists and has not already finished.
		if(timer != null && !timer.isFinished()) {
			timer = this.countdownTimer;
			if(timer != null) {
				timer.cancelTimer();
			}
		}

	}

	public void redeemCode( String num) {
		PortalRepository.Companion.getInstance().exchangeCode(num).compose(this.context.bindToLifecycle()).subscribe(new LoadingSubscriber<ExchangeResponse>(this.context) {
			@Override
			public void onSuccess( ExchangeResponse t) {
				// UpdateInfoEvent goes out before startCountdown posts ActiveSuccessEvent, so
				// listeners see the two in that order.
				EventBus.getDefault().post(new UpdateInfoEvent());
				ExchangePresenter presenter = ExchangePresenter.this;
				ExchangeData data = t.getData();
				String exchangeType = data.getExchangeType();
				ExchangeData exchangeData = t.getData();
				// Exchange type and time reach the timer unchanged; for example, an exchange time
				// of 30 arrives as vipTime 30.
				startCountdownWith(presenter, exchangeType, exchangeData.getExchangeTime());
			}

			@Override
			public void onErrorCode( String returnCode) {
				// super runs first, keeping the LoadingSubscriber's own error handling, before the
				// return code is shown as a localized toast.
				super.onErrorCode(returnCode);
				CommonUtils.showLocalizedToast((Context)ExchangePresenter.this.getContext(), returnCode);
			}
		});
	}


	public final BaseActivity getContext() {
		return this.context;
	}

	@Inject
	public ExchangePresenter(BaseActivity context,  ExchangeContract.ExchangeView view) {
		this.context = context;
		this.view = view;
		this.view.setPresenter((ExchangeContract.ExchangePresenterContract)this);
	}
	/**
	 * Static forwarder that lets the anonymous subscriber in redeemCode reach the private
	 * startCountdown.
	 */
	public static final void startCountdownWith(ExchangePresenter presenter, String vipType,int vipTime) {
		presenter.startCountdown(vipType,vipTime);
	}
}
