/*
 * Returns a new, empty PackageAdapter on each invoke. PackageAty's single-item tab gets its
 * adapter through a lazy holder built on this shared instance.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.adapter.PackageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SingleAdapterFactory
  extends Lambda
  implements Function0
{
  public static final SingleAdapterFactory instance = new SingleAdapterFactory();
  
  SingleAdapterFactory()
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
