/*
 * Shows the outcome of a payment from two intent extras: the order code under "pay_order" and a
 * success flag under "pay_result". initView fills in the order line. When the flag is false or
 * missing, it switches the screen to its failure form with three support links: a web page through
 * WebViewAty, the dialer through DialPhoneAction and an email draft through SendFeedbackAction.
 * The back icon and the finish button both route to onBackPressed, which returns the flag to the
 * caller as the activity result. The dependency component is built lazily from the app component
 * with this activity as its view.
 */
package com.fenrelia.evvorix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.PayStatusComponent;
import com.fenrelia.evvorix.di.module.PayStatusModule;
import com.fenrelia.evvorix.mvp.contract.paystatus.PayStatusPresenter;
import com.fenrelia.evvorix.mvp.contract.paystatus.PayStatusView;
import com.fenrelia.evvorix.presenter.HomePresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.EvvorixButton;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayStatusAty
  extends BaseActivity2
  implements PayStatusView
{
  public HomePresenter presenter;
  /**
   * Holds the component until its first use; getComponent, inject and getComponentInstance share
   * this one instance.
   */
  private final Lazy componentLazy = LazyKt.lazy(new ComponentFactory());
  /**
   * Map from view id to found view, created on first lookup; a null result is stored too, but it
   * is searched for again on the next call.
   */
  private HashMap viewCache;
  
  public PayStatusAty() {}
  
  public HomePresenter getPresenter()
  {
    return this.presenter;
  }
  
  public void bindPresenter(PayStatusPresenter presenter)
  {
  }
  
  @Inject
  public void injectPresenter(HomePresenter homePresenter)
  {
    presenter = homePresenter;
  }
  
  @Override
  public View getViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  private final class ComponentFactory
    extends Lambda
    implements Function0
  {
    ComponentFactory()
    {
      super(0);
    }
    
    public final PayStatusComponent createComponent()
    {
      // Builds the subcomponent from the app component and hands this activity to the module as
      // the PayStatusView it provides.
      return PayStatusAty.this.getAppComponent().getPayStatusSubcomponent().module(new PayStatusModule((PayStatusView)PayStatusAty.this)).build();
    }
    
    @Override
    public Object invoke()
    {
      return createComponent();
    }
  }
  
  public PayStatusComponent getComponent()
  {
    return (PayStatusComponent)this.componentLazy.getValue();
  }
  
  @Override
  public void inject()
  {
    getComponent().inject(this);
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.aty_pay_status;
  }
  
  @Override
  public void initView()
  {
    ((ImageView)getViewById(R.id.atyBack)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The back icon goes through onBackPressed rather than finish, so the payment result is
        // set before the screen closes.
        PayStatusAty.this.onBackPressed();
      }
    });
    ((EvvorixButton)getViewById(R.id.payStatusAtyFinish)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The finish button takes the same path as the back icon; the failure branch changes only
        // its label.
        PayStatusAty.this.onBackPressed();
      }
    });
    String orderCode = getIntent().getStringExtra("pay_order");
    TextView codeView = (TextView)getViewById(R.id.payStatusAtyCode);
    String format = NavigationUtils.getStringById(R.string.vip_pay_status_order);
    Object[] formatArgs = { orderCode };
    // The order code is the single argument to the vip_pay_status_order format string.
    String codeText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
    codeView.setText((CharSequence)codeText);
    // A missing extra counts as false, so an intent without a result takes the failure path; on
    // success, the layout's own icon, texts and colors stay as they are.
    if (!getIntent().getBooleanExtra("pay_result", false))
    {
      ((ImageView)getViewById(R.id.payStatusAtyFlag)).setImageDrawable(getResources().getDrawable(R.drawable.inc_icon_failure));
      // Underline the three support links
      TextView tip1View = (TextView)getViewById(R.id.payStatusAtyTip1);
      TextPaint tip1Paint = tip1View.getPaint();
      // setFlags replaces the paint's flags, so the existing ones are passed in with it.
      tip1Paint.setFlags(tip1Paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
      TextView tip2View = (TextView)getViewById(R.id.payStatusAtyTip2);
      TextPaint tip2Paint = tip2View.getPaint();
      tip2Paint.setFlags(tip2Paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
      TextView tip3View = (TextView)getViewById(R.id.payStatusAtyTip3);
      TextPaint tip3Paint = tip3View.getPaint();
      tip3Paint.setFlags(tip3Paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
      TextView payTipView = (TextView)getViewById(R.id.payStatusAtyPayTip);
      // The failure reminder, the failed status text and its red color replace the layout's
      // defaults.
      payTipView.setText((CharSequence)NavigationUtils.getStringById(R.string.vip_pay_status_fail_remind));
      TextView statusView = (TextView)getViewById(R.id.payStatusAtyStatus);
      statusView.setText((CharSequence)NavigationUtils.getStringById(R.string.vip_pay_fail));
      ((TextView)getViewById(R.id.payStatusAtyStatus)).setTextColor(getResources().getColor(R.color.color_ff4040));
      // Only the label changes here; the click handler set above still calls onBackPressed.
      EvvorixButton finishButton = (EvvorixButton)getViewById(R.id.payStatusAtyFinish);
      finishButton.setText((CharSequence)NavigationUtils.getStringById(R.string.vip_pay_status_back));
      LinearLayout payFailLayout = (LinearLayout)getViewById(R.id.payStatusAtyPayFail);
      // The failure block with the support links is shown only on this path.
      payFailLayout.setVisibility(View.VISIBLE);
      ((TextView)getViewById(R.id.payStatusAtyTip1)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          final class WebViewIntentFactory
            extends Lambda
            implements Function0
          {
            WebViewIntentFactory()
            {
              super(0);
            }
            
            public final Intent createIntent()
            {
              // Opens the support page in WebViewAty without the share button. A new
              // intent is built on every tap.
              Intent intent = new Intent(PayStatusAty.this.getContext(), WebViewAty.class);
              intent.putExtra(WebViewAty.IntentKeys.urlKey, "http://cs.ecqun.com/mobile/rand?id=YOUR_SERVICE_ID");
              intent.putExtra(WebViewAty.IntentKeys.isShowShareBtn, false);
              return intent;
            }
            
            @Override
            public Object invoke()
            {
              return createIntent();
            }
          }
          
          // startIntent receives the factory rather than an intent, so the intent is built when
          // the link is tapped.
          NavigationUtils.startIntent(PayStatusAty.this, new WebViewIntentFactory());
        }
      });
      ((TextView)getViewById(R.id.payStatusAtyTip2)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // Uses the shared DialPhoneAction instance, which returns a dial intent started in a new
          // task.
          NavigationUtils.startIntent(PayStatusAty.this, DialPhoneAction.instance);
        }
      });
      ((TextView)getViewById(R.id.payStatusAtyTip3)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // Uses the shared SendFeedbackAction instance, which builds a mail-composing intent with
          // a preset subject.
          NavigationUtils.startIntent(PayStatusAty.this, SendFeedbackAction.instance);
        }
      });
    }
  }
  
  @Override
  public void onBackPressed()
  {
    Intent resultIntent = new Intent();
    // The key comes from AppConstants, and the value repeats the incoming flag with the same false
    // default that initView uses.
    resultIntent.putExtra(AppConstants.INSTANCE.getPayResultKey(), getIntent().getBooleanExtra("pay_result", false));
    // RESULT_OK is sent on both success and failure, so callers tell them apart by the boolean.
    setResult(Activity.RESULT_OK, resultIntent);
    // super.onBackPressed closes the activity, so setResult must run before it for the caller to
    // receive the result.
    super.onBackPressed();
  }
  
  @Override
  public BasePresenter getBasePresenter()
  {
    return (BasePresenter)getPresenter();
  }
  
  @Override
  public Object getComponentInstance()
  {
    return getComponent();
  }
  
  @Override
  public void setPresenter(Object presenter)
  {
    bindPresenter((PayStatusPresenter)presenter);
  }
}
