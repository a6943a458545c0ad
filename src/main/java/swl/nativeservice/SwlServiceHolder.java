/*
 * Lazily creates one shared holder and caches the IBinder of the service registered as
 * SwlNativeService, looking it up again whenever the cached binder is null or fails pingBinder.
 * getBinder can still return null when no such service is registered.
 */
package swl.nativeservice;

import android.os.IBinder;
import android.os.ServiceManager;

public class SwlServiceHolder
{
  private static IBinder sBinder = null;
  private static SwlServiceHolder sInstance = null;

  public static SwlServiceHolder getInstance()
  {
    if (sInstance == null)
    {
      sInstance = new SwlServiceHolder();
      sBinder = ServiceManager.getService("SwlNativeService");
    }
    if ((sBinder == null) || (!sBinder.pingBinder())) {
      sBinder = ServiceManager.getService("SwlNativeService");
    }
    return sInstance;
  }

  public IBinder getBinder()
  {
    if (sBinder == null) {
      sBinder = ServiceManager.getService("SwlNativeService");
    }
    if ((sBinder == null) || (!sBinder.pingBinder())) {
      sBinder = ServiceManager.getService("SwlNativeService");
    }
    return sBinder;
  }
}
