/*
 * Supplies a new SelectTopicAdapter each time it is invoked; the shared INSTANCE is the
 * zero-argument function given to lazy, so one adapter is built on first use.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.adapter.SelectTopicAdapter;

final class AdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   AdapterFactory() {
      super(0);
   }

   public final SelectTopicAdapter createAdapter() {
      return new SelectTopicAdapter();
   }

   @Override
   public Object invoke() {
      return this.createAdapter();
   }
}
