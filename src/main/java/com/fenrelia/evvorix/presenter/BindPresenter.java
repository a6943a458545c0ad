/*
 * Runs the account-binding screen. reloadBindings fetches the signed-in user's bindings from the
 * member service, and showBindings turns each entry into a BindBean and hands the list to the
 * view, marking the first entry as the main account. Taps come back through onItemClick, which
 * dispatches by account kind to a handler that either prepares an unbind confirmation dialog or
 * opens an email or phone binding screen. Two fields are shared across these paths: mainType, set
 * on each load and read by the intent builders and bindAccount, and dialog, the last confirmation
 * dialog built, which success callbacks cancel. Every successful bind or unbind ends by calling
 * reloadBindings, and every request is tied to the activity through bindToLifecycle.
 */
package com.fenrelia.evvorix.presenter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.mine.activity.BindEmailAty;
import com.fenrelia.evvorix.mine.activity.BindPhoneAty;
import com.fenrelia.evvorix.mine.bean.BindBean;
import com.fenrelia.evvorix.mvp.contract.bind.BindContractPresenter;
import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.LoadingDialog;
import com.fenrelia.evvorix.view.dialog.SettingInfoDialog;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.memberSystem.model.MemberModel;
import swl.com.requestframe.memberSystem.requestBody.Bind;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.QueryBindResponse;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class BindPresenter
  implements BindContractPresenter
{
  private int bindCount;
  private final BaseActivity context;
  /**
   * Last confirmation dialog built by a handler or by a bind error; each new prompt replaces it,
   * and a successful bind or unbind cancels it.
   */
  private SettingInfoDialog dialog;
  /**
   * Account kind of the first entry in the most recent load; it stays null until showBindings has
   * run, so intents and bindAccount calls made before that carry null.
   */
  public Bind.BindAccount mainType;
  private final BindContractView view;
  
  @Inject
  public BindPresenter(BaseActivity paramBaseActivity, BindContractView paramBindContractView)
  {
    this.context = paramBaseActivity;
    this.view = paramBindContractView;
    // Registers this presenter with the view so the view holds a reference back to it.
    this.view.setPresenter(this);
  }
  
  /**
   * Converts one server entry into a list row. The bound flag is true only when the value equals
   * exactly "yes" (TextUtils.equals treats null as unequal). Icon, title and bindAccount are set
   * only for the five known kinds; for a null or unknown kind the bean comes back without a
   * bindAccount, which makes onItemClick ignore that row.
   */
  private final BindBean createBindBean(QueryBindResponse.BindInfo paramBindInfo)
  {
    BindBean localBindBean = new BindBean();
    localBindBean.setBind(TextUtils.equals(paramBindInfo.getIsBind(), "yes"));
    localBindBean.setAccountValue(paramBindInfo.getAccount());
    Bind.BindAccount localBindAccount = paramBindInfo.getName();
    // Switching on a null enum would throw a NullPointerException, so a missing name skips the
    // switch.
    if (localBindAccount != null)
    {
      switch (localBindAccount)
      {
      case phone: 
        localBindBean.setIconId(R.drawable.binding_icon_phone);
        localBindBean.setTitleId(R.string.phone);
        localBindAccount = Bind.BindAccount.phone;
        break;
      case email: 
        localBindBean.setIconId(R.drawable.binding_icon_email);
        localBindBean.setTitleId(R.string.email);
        localBindAccount = Bind.BindAccount.email;
        break;
      case Facebook: 
        localBindBean.setIconId(R.drawable.binding_icon_facebook);
        localBindBean.setTitleId(R.string.facebook);
        localBindAccount = Bind.BindAccount.Facebook;
        break;
      case Twitter: 
        localBindBean.setIconId(R.drawable.binding_icon_twitter);
        localBindBean.setTitleId(R.string.twitter);
        localBindAccount = Bind.BindAccount.Twitter;
        break;
      case WeChat: 
        localBindBean.setIconId(R.drawable.binding_icon_wechat);
        localBindBean.setTitleId(R.string.wechat);
        localBindAccount = Bind.BindAccount.WeChat;
        break;
      default: 
        return localBindBean;
      }
      localBindBean.setBindAccount(localBindAccount);
    }
    return localBindBean;
  }
  
  /**
   * Maps every entry through createBindBean, gathers the beans into one list and delivers it to
   * the view in a single call; errors in the pipeline go to ErrorHandler, which only prints the
   * stack trace. The response is expected to hold at least one entry, because the first is read as
   * the main account.
   */
  private final void showBindings(final List<? extends QueryBindResponse.BindInfo> paramList)
  {
    Observable.from((Iterable)paramList).map((Func1)new Func1()
    {
      public final BindBean createBindBean(QueryBindResponse.BindInfo paramAnonymousBindInfo)
      {
        NavigationUtils.consume(BindPresenter.this, String.valueOf(paramAnonymousBindInfo));
        return BindPresenter.this.createBindBean(paramAnonymousBindInfo);
      }
      
      @Override
      public Object call(Object paramAnonymousObject)
      {
        return createBindBean((QueryBindResponse.BindInfo)paramAnonymousObject);
      }
    }).toList().subscribe((Action1)new Action1()
    {
      public final void showBindings(List<BindBean> paramAnonymousList)
      {
        // The first entry is the main account
        paramAnonymousList.get(0).setMain(true);
        BindPresenter localBindPresenter = BindPresenter.this;
        // The main type is read from the raw server entry rather than from the bean, so it is set
        // even when the first entry's kind is unknown, and set to null when that kind is null.
        Bind.BindAccount localBindAccount = ((QueryBindResponse.BindInfo)paramList.get(0)).getName();
        localBindPresenter.setMainType(localBindAccount);
        BindPresenter.this.getView().showBindings(paramAnonymousList);
      }
      
      @Override
      public void call(Object paramAnonymousObject)
      {
        showBindings((List)paramAnonymousObject);
      }
    }, (Action1)ErrorHandler.INSTANCE);
  }
  
  public final int getBindCount()
  {
    return this.bindCount;
  }
  
  public final BaseActivity getContext()
  {
    return this.context;
  }
  
  public final SettingInfoDialog getDialog()
  {
    return this.dialog;
  }
  
  public final Bind.BindAccount getMainType()
  {
    Bind.BindAccount localBindAccount = this.mainType;
    return localBindAccount;
  }
  
  public final BindContractView getView()
  {
    return this.view;
  }
  
  /**
   * Bound email: builds a confirmation dialog whose positive button unbinds by email address.
   * Unbound: opens BindEmailAty with the main type, adding the stored address as a second extra
   * when the bean holds one.
   */
  public final void handleEmail(final BindBean paramBindBean)
  {
    if (paramBindBean.isBind())
    {
      this.dialog = new SettingInfoDialog((Context)this.context);
      SettingInfoDialog localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setTextInfo(R.string.unbind_notify);
      localSettingInfoDialog = this.dialog;
      // -1 is DialogInterface.BUTTON_POSITIVE; the address is read from the bean when the button
      // is pressed, not when the dialog is built.
      localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          BindPresenter localBindPresenter = BindPresenter.this;
          Bind.BindType localBindType = Bind.BindType.email;
          String str = paramBindBean.getAccountValue();
          localBindPresenter.unbindAccount(localBindType, str);
        }
      });
      return;
    }
    // TextUtils.isEmpty treats null and "" alike, so either case sends only the main type.
    if (TextUtils.isEmpty((CharSequence)paramBindBean.getAccountValue()))
    {
      NavigationUtils.startActivityWithExtras(this.context, BindEmailAty.class, new EmailBindIntent());
      return;
    }
    NavigationUtils.startActivityWithExtras(this.context, BindEmailAty.class, new EmailValueIntent(paramBindBean));
  }
  
  /**
   * Only a bound Facebook row does anything: it prepares a dialog whose positive button calls
   * unbindOAuth with the account kind alone, no account value. An unbound row is ignored here.
   */
  public final void handleFacebook(BindBean paramBindBean)
  {
    if (paramBindBean.isBind())
    {
      this.dialog = new SettingInfoDialog((Context)this.context);
      SettingInfoDialog localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setTextInfo(R.string.unbind_notify);
      localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          BindPresenter.this.unbindOAuth(Bind.BindAccount.Facebook);
        }
      });
    }
  }
  
  /**
   * Same as handleEmail, except that unbinding uses BindType.phone and an unbound row always opens
   * BindPhoneAty with only the main type, whatever value the bean holds.
   */
  public final void handlePhone(final BindBean paramBindBean)
  {
    if (paramBindBean.isBind())
    {
      this.dialog = new SettingInfoDialog((Context)this.context);
      SettingInfoDialog localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setTextInfo(R.string.unbind_notify);
      localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          BindPresenter localBindPresenter = BindPresenter.this;
          Bind.BindType localBindType = Bind.BindType.phone;
          String str = paramBindBean.getAccountValue();
          localBindPresenter.unbindAccount(localBindType, str);
        }
      });
      return;
    }
    NavigationUtils.startActivityWithExtras(this.context, BindPhoneAty.class, new PhoneBindIntent());
  }
  
  /**
   * Same flow as handleFacebook, unbinding the Twitter kind; unbound rows are ignored.
   */
  public final void handleTwitter(BindBean paramBindBean)
  {
    if (paramBindBean.isBind())
    {
      this.dialog = new SettingInfoDialog((Context)this.context);
      SettingInfoDialog localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setTextInfo(R.string.unbind_notify);
      localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          BindPresenter.this.unbindOAuth(Bind.BindAccount.Twitter);
        }
      });
    }
  }
  
  /**
   * Same flow as handleFacebook, unbinding the WeChat kind; unbound rows are ignored.
   */
  public final void handleWeChat(BindBean paramBindBean)
  {
    if (paramBindBean.isBind())
    {
      this.dialog = new SettingInfoDialog((Context)this.context);
      SettingInfoDialog localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setTextInfo(R.string.unbind_notify);
      localSettingInfoDialog = this.dialog;
      localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          BindPresenter.this.unbindOAuth(Bind.BindAccount.WeChat);
        }
      });
    }
  }
  
  @Override
  public void stop()
  {
    // Hides any loading dialog still shown when the view stops.
    LoadingDialog.Companion.hidden();
  }
  
  /**
   * Rows without a bindAccount (null or unknown kind from createBindBean) are ignored, and the
   * default branch covers enum values that have no handler.
   */
  public final void onItemClick(BindBean paramBindBean)
  {
    if (paramBindBean.getBindAccount() == null) {
      return;
    }
    switch (paramBindBean.getBindAccount())
    {
    case email: 
      handleEmail(paramBindBean);
      break;
    case phone: 
      handlePhone(paramBindBean);
      break;
    case WeChat: 
      handleWeChat(paramBindBean);
      break;
    case Twitter: 
      handleTwitter(paramBindBean);
      break;
    case Facebook: 
      handleFacebook(paramBindBean);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Fetches the bindings for the uid held in MemberInfo and passes the data list to showBindings.
   * It runs on demand and after each successful bind or unbind, so every success reloads the whole
   * list and recomputes mainType.
   */
  public final void reloadBindings()
  {
    PortalRepository.Companion.getApiClient().getMemberModel().queryBind(MemberInfo.INSTANCE.getUserInfo().getUid()).compose((Observable.Transformer)this.context.bindToLifecycle()).subscribe((Subscriber)new LoadingSubscriber<QueryBindResponse>((Activity)this.context)
    {
      @Override
      public void onSuccess(QueryBindResponse paramAnonymousQueryBindResponse)
      {
        BindPresenter localBindPresenter = BindPresenter.this;
        List<QueryBindResponse.BindInfo> localList = paramAnonymousQueryBindResponse.getData();
        localBindPresenter.showBindings(localList);
      }
    });
  }
  
  public final void setDialog(SettingInfoDialog paramSettingInfoDialog)
  {
    this.dialog = paramSettingInfoDialog;
  }
  
  public final void setMainType(Bind.BindAccount paramBindAccount)
  {
    this.mainType = paramBindAccount;
  }
  
  @Override
  public void start() {}
  
  /**
   * Unbinds a phone or email account identified by its value. On success it cancels the held
   * dialog if there is one, shows a confirmation toast and reloads the list.
   */
  public final void unbindAccount(Bind.BindType paramBindType, String paramString)
  {
    PortalRepository.Companion.getApiClient().getMemberModel().unbindAccount(MemberInfo.INSTANCE.getUserInfo().getUid(), paramBindType, paramString).compose((Observable.Transformer)this.context.bindToLifecycle()).subscribe((Subscriber)new LoadingSubscriber<BaseResponse>((Activity)this.context)
    {
      @Override
      public void onSuccess(BaseResponse paramAnonymousBaseResponse)
      {
        SettingInfoDialog localSettingInfoDialog = BindPresenter.this.getDialog();
        if (localSettingInfoDialog != null) {
          localSettingInfoDialog.cancel();
        }
        ToastUtils.Companion.showToast(R.string.unbind_success);
        BindPresenter.this.reloadBindings();
      }
    });
  }
  
  /**
   * OAuth counterpart of unbindAccount: the server gets only the account kind, and success is
   * handled the same way.
   */
  public final void unbindOAuth(Bind.BindAccount paramBindAccount)
  {
    PortalRepository.Companion.getApiClient().getMemberModel().unbindOauth(MemberInfo.INSTANCE.getUserInfo().getUid(), paramBindAccount).compose((Observable.Transformer)this.context.bindToLifecycle()).subscribe((Subscriber)new LoadingSubscriber<BaseResponse>((Activity)this.context)
    {
      @Override
      public void onSuccess(BaseResponse paramAnonymousBaseResponse)
      {
        SettingInfoDialog localSettingInfoDialog = BindPresenter.this.getDialog();
        if (localSettingInfoDialog != null) {
          localSettingInfoDialog.cancel();
        }
        ToastUtils.Companion.showToast(R.string.unbind_success);
        BindPresenter.this.reloadBindings();
      }
    });
  }
  
  /**
   * Binds a third-party account for the current user, sending the current mainType as the main
   * account plus the target kind and both strings; the other arguments go as null or false. The
   * first call uses the caller's BindForce, and the force dialog re-enters this method with
   * BindForce.force and the same arguments.
   */
  public final void bindAccount(final String paramString1, Bind.BindForce paramBindForce, final Bind.BindAccount paramBindAccount, final String paramString2)
  {
    MemberModel localMemberModel = PortalRepository.Companion.getApiClient().getMemberModel();
    int uid = MemberInfo.INSTANCE.getUserInfo().getUid();
    Bind.BindType localBindType = Bind.BindType.thirdparty;
    Bind.BindAccount localMainType = this.mainType;
    // This subscriber manages the loading dialog itself: onStart shows it, and both onCompleted
    // and onErrorCode hide it.
    localMemberModel.bindAccount(uid, localBindType, paramString1, null, false, null, paramBindForce, localMainType, paramBindAccount, paramString2, null).compose((Observable.Transformer)this.context.bindToLifecycle()).subscribe((Subscriber)new ErrorSubscriber()
    {
      @Override
      public void onErrorCode(String paramAnonymousString)
      {
        LoadingDialog.Companion.hidden();
        if (paramAnonymousString.equals("mms000029"))
        {
          // Offer to bind again with force
          BindPresenter.this.setDialog(new SettingInfoDialog((Context)BindPresenter.this.getContext()));
          SettingInfoDialog localSettingInfoDialog = BindPresenter.this.getDialog();
          localSettingInfoDialog.setTextInfo(R.string.force_bind_notify);
          localSettingInfoDialog = BindPresenter.this.getDialog();
          localSettingInfoDialog.setButtonListener(-1, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
          {
            @Override
            public final void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
            {
              // Retries with the same strings and kind; only the force flag changes.
              BindPresenter.this.bindAccount(paramString1, Bind.BindForce.force, paramBindAccount, paramString2);
            }
          });
          return;
        }
        if (paramAnonymousString.equals("mms000023"))
        {
          // Binding limit reached
          BindPresenter.this.setDialog(new SettingInfoDialog((Context)BindPresenter.this.getContext()));
          SettingInfoDialog localSettingInfoDialog = BindPresenter.this.getDialog();
          localSettingInfoDialog.setTextInfo(R.string.bind_limit);
          localSettingInfoDialog = BindPresenter.this.getDialog();
          // -3 is DialogInterface.BUTTON_NEUTRAL; the limit message gets a single button whose
          // listener does nothing.
          localSettingInfoDialog.setButtonListener(-3, NoOpClickListener.INSTANCE);
          return;
        }
        // Any other error code is handed to CommonUtils to show as a localized toast.
        CommonUtils.showLocalizedToast((Context)BindPresenter.this.getContext(), paramAnonymousString);
      }
      
      public void onSuccess(BaseResponse paramAnonymousBaseResponse)
      {
        // Cancels whatever dialog the field holds, such as the force prompt that led to this
        // retry, then confirms and refreshes the list.
        SettingInfoDialog localSettingInfoDialog = BindPresenter.this.getDialog();
        if (localSettingInfoDialog != null) {
          localSettingInfoDialog.cancel();
        }
        ToastUtils.Companion.showToast(R.string.bind_success);
        BindPresenter.this.reloadBindings();
      }
      
      @Override
      public void onCompleted()
      {
        LoadingDialog.Companion.hidden();
      }
      
      // Each emitted item is cast to BaseResponse and forwarded to onSuccess.
      @Override
      public void onNext(Object paramAnonymousObject)
      {
        onSuccess((BaseResponse)paramAnonymousObject);
      }
      
      @Override
      public void onStart()
      {
        FragmentManager localFragmentManager = BindPresenter.this.getContext().getFragmentManager();
        LoadingDialog.Companion.show(localFragmentManager);
      }
    });
  }
  
  /**
   * Intent filler for an unbound email with no stored address: it adds only the main type under
   * BindEmailAty's type key. invoke is the Function1 entry point and just casts and delegates.
   */
  final class EmailBindIntent
    implements Function1
  {
    public final Intent buildIntent(Intent paramIntent)
    {
      Intent localIntent = paramIntent.putExtra(BindEmailAty.Companion.getTypeKey(), (Serializable)BindPresenter.this.getMainType());
      return localIntent;
    }
    
    @Override
    public Object invoke(Object paramObject)
    {
      return buildIntent((Intent)paramObject);
    }
  }
  
  /**
   * Intent filler for an unbound email that already has an address: it adds the main type and the
   * account value of the bean captured at construction.
   */
  final class EmailValueIntent
    implements Function1
  {
    private final BindBean bean;
    
    EmailValueIntent(BindBean paramBindBean)
    {
      this.bean = paramBindBean;
    }
    
    public final Intent buildIntent(Intent paramIntent)
    {
      paramIntent.putExtra(BindEmailAty.Companion.getTypeKey(), (Serializable)BindPresenter.this.getMainType());
      Intent localIntent = paramIntent.putExtra(BindEmailAty.Companion.getValueKey(), this.bean.getAccountValue());
      return localIntent;
    }
    
    @Override
    public Object invoke(Object paramObject)
    {
      return buildIntent((Intent)paramObject);
    }
  }
  
  /**
   * Intent filler for the phone binding screen: it adds only the main type, which is null if no
   * load has completed.
   */
  final class PhoneBindIntent
    implements Function1
  {
    public final Intent buildIntent(Intent paramIntent)
    {
      Intent localIntent = paramIntent.putExtra(BindPhoneAty.Companion.getTypeExtraKey(), (Serializable)BindPresenter.this.getMainType());
      return localIntent;
    }
    
    @Override
    public Object invoke(Object paramObject)
    {
      return buildIntent((Intent)paramObject);
    }
  }
}
