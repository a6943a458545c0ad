package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialPhoneAction
  extends Lambda
  implements Function0
{
  public static final DialPhoneAction instance = new DialPhoneAction();
  
  DialPhoneAction()
  {
    super(0);
  }
  
  /**
   * ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
   */
  public final Intent createDialIntent()
  {
    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:+10000000000"));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
  
  @Override
  public Object invoke()
  {
    return createDialIntent();
  }
}
