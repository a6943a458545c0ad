/*
 * Shows one stored push message: its title, text, save time and link, read from a serializable
 * record that the starting intent carries under bundleKey. The dependency component is built
 * lazily from the app component with this activity as its view, and inject() fills the presenter
 * field through injectPresenter. initView finds views through a per-activity id cache. It then
 * rebuilds the link text so that tapping a link opens it through NavigationUtils.startWebView
 * instead of the span's default handling.
 */
package com.fenrelia.evvorix.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.di.component.MsgDescInfoComponent;
import com.fenrelia.evvorix.di.module.MsgDescInfoModule;
import com.fenrelia.evvorix.mvp.contract.msgdesc.MsgDescPresenter;
import com.fenrelia.evvorix.mvp.contract.msgdesc.MsgDescView;
import com.fenrelia.evvorix.presenter.SettingsPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MsgDescInfoAty
  extends BaseActivity2
  implements MsgDescView
{
  public static final Companion Companion = new Companion();
  /**
   * Extra name under which callers must store the push record before starting this activity; the
   * static initializer sets it once.
   */
  private static String bundleKey;
  public SettingsPresenter presenter;
  /**
   * Holds the component until its first use; getComponent, inject and getComponentInstance all
   * read this one instance, so the module is built once per activity.
   */
  private final Lazy componentLazy = LazyKt.lazy(new ComponentFactory());
  /**
   * Map from view id to found view, created on first lookup; a null result is stored too, but it
   * is searched for again on the next call.
   */
  private HashMap viewCache;
  
  public MsgDescInfoAty() {}
  
  public static final String getBundleKey()
  {
    return bundleKey;
  }
  
  public SettingsPresenter getPresenter()
  {
    return this.presenter;
  }
  
  public void bindPresenter(MsgDescPresenter presenter)
  {
  }
  
  @Inject
  public void injectPresenter(SettingsPresenter settingsPresenter)
  {
    presenter = settingsPresenter;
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
  
  /**
   * Click span holding one link's target; a tap opens that target through
   * NavigationUtils.startWebView with this activity as context, passing false and then true.
   */
  private final class UrlClickSpan
    extends ClickableSpan
  {
    private final String url;
    
    public UrlClickSpan(String url)
    {
      this.url = url;
    }
    
    @Override
    public void onClick(View widget)
    {
      MsgDescInfoAty activity = MsgDescInfoAty.this;
      NavigationUtils.startWebView(activity, url, false, true);
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final String getBundleKey()
    {
      return MsgDescInfoAty.getBundleKey();
    }
  }
  
  private final class ComponentFactory
    extends Lambda
    implements Function0
  {
    ComponentFactory()
    {
      super(0);
    }
    
    public final MsgDescInfoComponent createComponent()
    {
      // Builds the subcomponent from the app component and hands this activity to the module as
      // the MsgDescView it provides.
      return MsgDescInfoAty.this.getAppComponent().getMsgDescInfoSubcomponent().module(new MsgDescInfoModule((MsgDescView)MsgDescInfoAty.this)).build();
    }
    
    @Override
    public Object invoke()
    {
      return createComponent();
    }
  }
  
  public MsgDescInfoComponent getComponent()
  {
    return (MsgDescInfoComponent)this.componentLazy.getValue();
  }
  
  @Override
  public void inject()
  {
    getComponent().inject(this);
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.aty_msg_desc_info;
  }
  
  @Override
  public void initView()
  {
    ((ImageView)getViewById(R.id.atyBack)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        MsgDescInfoAty.this.finish();
      }
    });
    // Precondition: the intent holds the record under bundleKey. Title and text are set as they
    // come, while a null save time or link is shown as an empty string.
    UmengPush pushInfo = (UmengPush)getIntent().getSerializableExtra(bundleKey);
    TextView titleView = (TextView)getViewById(R.id.msgInfoAtyTitle);
    titleView.setText((CharSequence)pushInfo.getTittle());
    TextView contentView = (TextView)getViewById(R.id.msgInfoAtyContent);
    contentView.setText((CharSequence)pushInfo.getText());
    TextView timeView = (TextView)getViewById(R.id.msgInfoAtyTime);
    String saveTime = pushInfo.getSaveTime();
    timeView.setText((CharSequence)(saveTime == null ? "" : saveTime));
    TextView urlView = (TextView)getViewById(R.id.msgInfoAtyUrl);
    String urlString = pushInfo.getUrlString();
    urlView.setText((CharSequence)(urlString == null ? "" : urlString));
    // The text is read back from the view rather than taken from urlString, because a plain String
    // is never a Spannable and could not carry link spans.
    CharSequence text = ((TextView)getViewById(R.id.msgInfoAtyUrl)).getText();
    // Replace the link spans with spans that open the link inside the app
    if (text instanceof Spannable)
    {
      int length = text.length();
      Spannable spannable = (Spannable)text;
      URLSpan[] urlSpans = spannable.getSpans(0, length, URLSpan.class);
      // clearSpans removes every span copied in, so the builder keeps the characters plus only the
      // click spans added in the loop.
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      builder.clearSpans();
      for (URLSpan urlSpan : urlSpans)
      {
        String url = urlSpan.getURL();
        UrlClickSpan clickSpan = new UrlClickSpan(url);
        // Each click span covers exactly the range of the link it replaces; for example, a link
        // over characters 0 to 18 gets a click span over 0 to 18.
        int start = spannable.getSpanStart(urlSpan);
        int end = spannable.getSpanEnd(urlSpan);
        builder.setSpan(clickSpan, start, end, 34);
      }
      TextView spannedView = (TextView)getViewById(R.id.msgInfoAtyUrl);
      // Swaps in the rebuilt text; when the text was not a Spannable, this block is skipped and
      // the plain text set above stays.
      spannedView.setText((CharSequence)builder);
    }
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
    bindPresenter((MsgDescPresenter)presenter);
  }
  
  static
  {
    bundleKey = "bundleInfo";
  }
}
