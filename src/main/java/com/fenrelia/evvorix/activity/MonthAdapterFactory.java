/*
 * Returns a new, empty PackageAdapter on each invoke. PackageAty passes the shared instance to a
 * lazy holder, so the month tab's adapter is created when it is first used.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.adapter.PackageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthAdapterFactory
  extends Lambda
  implements Function0
{
  public static final MonthAdapterFactory instance = new MonthAdapterFactory();
  
  MonthAdapterFactory()
  {
    super(0);
  }
  
  public final PackageAdapter createAdapter()
  {
    return new PackageAdapter();
  }
  
  @Override
  public Object invoke()
  {
    return createAdapter();
  }
}
