/*
 * Redeems a coupon number through PortalRepository and reports the outcome with a three-second
 * ToastCountDownTimer. addCoupon shows the loading dialog and subscribes to the request, bound to
 * the activity lifecycle. A response goes to showAddSuccess and an error code goes to showError;
 * both store their timer in countdownTimer so cancelCountdown can stop it. On success, the timer's
 * finish hands RESULT_OK back to the caller, posts UpdateCouponInfoEvent and closes the activity.
 */
package com.fenrelia.evvorix.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.mvp.contract.CouponContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.e.ToastCountDownTimer;
import com.fenrelia.evvorix.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import swl.com.requestframe.log.ErrorMessageUtil;
import swl.com.requestframe.memberSystem.response.AddCouponResponse;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class AddCouponPresenter implements CouponContract.CouponPresenterContract {
	/**
	 * Holds the latest timer from either showAddSuccess or showError. Each call replaces the
	 * reference, so cancelCountdown reaches only the most recent one.
	 */
	private ToastCountDownTimer countdownTimer;
	private final BaseActivity context;
	private final CouponContract.CouponView view;

	@Override
	public void start() {
		this.reset();
	}

	@Override
	public void stop() {
	}

	public void reset() {
	}

	private final void showAddSuccess() {
		// The timer runs 3000 ms with 1000 ms ticks. When it finishes, the listener sets RESULT_OK
		// with the pay-result flag true, posts UpdateCouponInfoEvent, and then finishes the
		// activity so the result is delivered.
		this.countdownTimer = new ToastCountDownTimer(3000L, 1000L, NavigationUtils.getStringById(R.string.add_success), (Context)this.context, (ToastCountDownTimer.ToastFinishListener)(new ToastCountDownTimer.ToastFinishListener() {
			@Override
			public void onTimerFinished() {
				Intent intent = new Intent();
				intent.putExtra(AppConstants.INSTANCE.getPayResultKey(), true);
				AddCouponPresenter.this.getContext().setResult(Activity.RESULT_OK, intent);
				EventBus.getDefault().post(new UpdateCouponInfoEvent());
				AddCouponPresenter.this.getContext().finish();
			}
		}));
		ToastCountDownTimer timer = this.countdownTimer;
		if(timer != null) {
			timer.start();
		}

	}

	private final void showError(String errorCode) {
		// Turns the server return code into a readable message. The no-op listener leaves the
		// activity open after the toast.
		String errorMessage = ErrorMessageUtil.getDefaultErrorMessage((Context)this.context, errorCode);
		this.countdownTimer = new ToastCountDownTimer(3000L, 1000L, errorMessage, (Context)this.context, (ToastCountDownTimer.ToastFinishListener)(new AddCouponPresenter.EmptyCountdownCallback()));
		ToastCountDownTimer timer = this.countdownTimer;
		if(timer != null) {
			timer.start();
		}

	}

	public void cancelCountdown() {
		ToastCountDownTimer timer = this.countdownTimer;
		// A finished timer is left alone; only one that exists and is still running is cancelled.
		if(timer != null && !timer.isFinished()) {
			timer = this.countdownTimer;
			if(timer != null) {
				timer.cancelTimer();
			}
		}

	}

	public void addCoupon(String num) {
		LoadingDialog.Companion.show(context.getFragmentManager());
		// The dialog shown above is hidden by onCompleted after the response, or by onErrorCode
		// after the error toast starts.
		PortalRepository.Companion.getInstance().addCoupon(num).compose(this.context.bindToLifecycle()).subscribe(new ErrorSubscriber() {
			public void handleSuccess( AddCouponResponse t) {
				AddCouponPresenter.this.showAddSuccess();
			}

			@Override
			public void onErrorCode( String returnCode) {
				showError(returnCode);
				LoadingDialog.Companion.hidden();
			}

			@Override
			public void onCompleted() {
				LoadingDialog.Companion.hidden();
			}

			@Override
			public void onNext(Object t) {
				handleSuccess((AddCouponResponse) t);
			}
		});
	}

	public final BaseActivity getContext() {
		return this.context;
	}

	@Inject
	public AddCouponPresenter(BaseActivity context,  CouponContract.CouponView view) {
		this.context = context;
		this.view = view;
		this.view.setPresenter((CouponContract.CouponPresenterContract)this);
	}

	public static final class EmptyCountdownCallback implements ToastCountDownTimer.ToastFinishListener {
		EmptyCountdownCallback() {
		}

		@Override
		public void onTimerFinished() {
		}
	}

	/**
	 * Static forwarders to the private display methods, for callers outside the instance.
	 */
	public static final void showAddSuccessStatic( AddCouponPresenter presenter) {
		presenter.showAddSuccess();
	}

	public static final void showErrorStatic( AddCouponPresenter presenter, String errorCode) {
		presenter.showError(errorCode);
	}

}
