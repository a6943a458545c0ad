package com.fenrelia.evvorix.sms;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.e.CodeCountDownTimer;
import com.fenrelia.evvorix.view.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import swl.com.requestframe.memberSystem.response.BaseResponse;

/**
 * Manages phone sms code action, like send and check sms code.
 */
public final class SmsCodeManager {

  /**
   * Single shared instance; the lock and the countdown hook are static, so every caller shares
   * them anyway.
   */
  public static final SmsCodeManager instance = new SmsCodeManager();

  /**
   * Holds only the latest countdown hook; a new send unsubscribes the previous one and replaces
   * it.
   */
  private static Subscription sCounterSub;

  public static interface SmsListener {
    /**
     * The sms sent or checked result.
     * @param result true is ok, otherwise is false.
     */
    void onResult(boolean result);
  }

  /**
   * One lock is shared by sendCode and verifyCode. While either request is pending, calls to both
   * are dropped and no listener is called.
   */
  private static boolean canSend = true;

  /**
   * Code type {@code 1}.
   */
  private static String TYPE1 = "1";
  
  /**
   * Code type {@code 2}.
   */
  private static String TYPE2 = "2";
  
  /**
   * Code type {@code 3}.
   */
  private static String TYPE3 = "3";


  private SmsCodeManager() {
  }

  /**
   * The three getters return "1", "2" and "3" for use as codeType.
   */
  public String getTypeOne(){
    return TYPE1;
  }

  public String getTypeTwo(){ return TYPE2;}
  
  public String getTypeThree(){ return TYPE3;}

  /**
   * Sends sms code.
   * @param context See {@link Context}.
   * @param phone The phone number to send sms code.
   * @param areaCode The phone area code.
   */
  public void sendCode(final @NonNull BaseActivity context,
                       final @NonNull String phone,
                       final @NonNull String areaCode,
                       final @NonNull String codeType,
                       final @NonNull TextView btnSend,
                       final @NonNull SmsListener onSmsListener) {
    // ResetSendLockAction2 reopens the lock when the request subscription ends, whether by
    // success, error or lifecycle end.
    if (canSend) {
      //Avoids send sms frequently.
      canSend = false;

      // Filled with the countdown timer once the code has been sent.
      final CodeCountDownTimer[] holder = new CodeCountDownTimer[1];
      // The one-slot array lets SendCountdownSubscriber hand its timer to CancelCountdownAction,
      // which is built before the timer exists.
      holder[0] = null;

      // Unsubscribing the old hook finishes its running countdown before a new one starts.
      if (sCounterSub != null) {
        sCounterSub.unsubscribe();
      }

      // Ticks are ignored. This subscription only carries the unsubscribe hook, which fires on
      // lifecycle end or on the next send and finishes the countdown.
      sCounterSub = Observable.interval(1, TimeUnit.SECONDS)
          .compose(context.bindToLifecycle())
          .doOnUnsubscribe(new CancelCountdownAction(holder)).subscribe();

      // SendCountdownSubscriber hides this dialog on both success and error.
      LoadingDialog.Companion.show(context.getFragmentManager());

      Observable<BaseResponse> observable = PortalRepository.Companion.getInstance().sendSmsCode(phone, areaCode, codeType);
      observable.compose(context.<BaseResponse>bindToLifecycle())
              .doOnUnsubscribe(ResetSendLockAction2.instance)
              .subscribe(new SendCountdownSubscriber(context, onSmsListener, holder, btnSend));
    }
  }

  /**
   * Sends sms code silence.
   * @param context See {@link Context}.
   * @param phone The phone number to send sms code.
   * @param areaCode The phone area code.
   * @param codeType The sms code type.
   * @param listener The result listener.
   */
  public void sendCodeSilently(final @NonNull BaseActivity context, final @NonNull String phone,
                               final @NonNull String areaCode, final @NonNull String codeType,
                               final @NonNull SmsListener listener) {
    // Takes no lock and starts no countdown, so repeated calls each send a request.
    PortalRepository.Companion.getInstance().sendSmsCode(phone, areaCode, codeType)
            .compose(context.<BaseResponse>bindToLifecycle())
            .subscribe(new SendSmsSubscriber(listener, context, (Activity) context));
  }

  /**
   * The reset actions also call this to reopen the lock.
   */
  public void setSendEnabled(boolean b){
    canSend = b;

  }
  
  /**
   * Verifies the sms code.
   * @param context See {@link Context}.
   * @param phone Cell phone number..
   * @param areaCode Phone area code.
   * @param checkCode The sms code.
   * @param listener The listener to listen result.
   */
  public void verifyCode(final @NonNull BaseActivity context, final @NonNull String phone,
                         final @NonNull String areaCode,
                         final @NonNull String checkCode,
                         final @Nullable SmsListener listener) {
    // Same lock as sendCode; ResetSendLockAction reopens it when the check request's subscription
    // ends.
    if (canSend) {
      canSend = false;
      // CheckCodeSubscriber hides this dialog on both outcomes.
      LoadingDialog.Companion.show(context.getFragmentManager());
      PortalRepository.Companion.getInstance().checkSmsCode(phone, areaCode, checkCode)
              .compose(context.<BaseResponse>bindToLifecycle())
              .doOnUnsubscribe(ResetSendLockAction.instance)
              .subscribe(new CheckCodeSubscriber(context, listener));
    }
  }
}
