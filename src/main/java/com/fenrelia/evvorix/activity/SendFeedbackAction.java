/*
 * Builds an email-composing intent: a SENDTO action with a mailto address as data and a fixed
 * subject extra. PayStatusAty passes the shared instance to NavigationUtils.startIntent.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendFeedbackAction
  extends Lambda
  implements Function0
{
  public static final SendFeedbackAction instance = new SendFeedbackAction();
  
  SendFeedbackAction()
  {
    super(0);
  }
  
  public final Intent createFeedbackIntent()
  {
    // SENDTO with a mailto URI restricts handlers to mail apps.
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setData(Uri.parse("mailto:service@support.example"));
    intent.putExtra("android.intent.extra.SUBJECT", "用户反馈");
    return intent;
  }
  
  @Override
  public Object invoke()
  {
    return createFeedbackIntent();
  }
}
