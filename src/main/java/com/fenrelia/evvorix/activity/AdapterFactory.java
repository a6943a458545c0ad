package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.adapter.SelectTopicAdapter;

/**
 * Holds no state and needs no activity, so one shared INSTANCE is enough.
 */
final class AdapterFactory extends b.c.b.j implements b.c.a.a_2 {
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
