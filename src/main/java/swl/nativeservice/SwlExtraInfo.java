/*
 * Reads one extra string from the native service through SwlServiceHolder in a single binder call,
 * returning null on a non-zero status or any exception, and then recycles both parcels.
 */
package swl.nativeservice;

import android.os.Parcel;

public class SwlExtraInfo
{
  public static String getSwlExtra()
  {
    Parcel reply = Parcel.obtain();
    Parcel data = Parcel.obtain();
    try
    {
      SwlServiceHolder.getInstance().getBinder().transact(5, data, reply, 0);
      // reply: status int, then the string when the status is 0
      if (reply.readInt() != 0) {
        return null;
      }
      return reply.readString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
    finally
    {
      data.recycle();
      reply.recycle();
    }
  }
}
