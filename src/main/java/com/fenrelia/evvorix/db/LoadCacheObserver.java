/*
 * Holds one process-wide boolean, isChange, behind an eagerly created singleton. The static getter
 * and setter share the public static field, which callers can also write directly.
 */
package com.fenrelia.evvorix.db;

public final class LoadCacheObserver {
   public static final LoadCacheObserver INSTANCE;
   public static boolean isChange;

   static {
      LoadCacheObserver observer = new LoadCacheObserver();
      INSTANCE = observer;
   }

   private LoadCacheObserver() {
   }

   public static final boolean isChange() {
      return isChange;
   }

   public static final void setChange(boolean isChange) {
      LoadCacheObserver.isChange = isChange;
   }
}
