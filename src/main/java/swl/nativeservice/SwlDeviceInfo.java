/*
 * Fetches the device serial number and model from the native system service held by
 * SwlServiceHolder, each through one synchronous binder call with an empty request. Both return
 * null when the reply status is non-zero or anything throws, including a null binder, and both
 * recycle their parcels in finally.
 */
package swl.nativeservice;

import android.os.Parcel;

public class SwlDeviceInfo
{
  public static String getSerialNumber()
  {
    Parcel reply = Parcel.obtain();
    Parcel data = Parcel.obtain();
    try
    {
      SwlServiceHolder.getInstance().getBinder().transact(3, data, reply, 0);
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

  public static String getModel()
  {
    Parcel reply = Parcel.obtain();
    Parcel data = Parcel.obtain();
    try
    {
      SwlServiceHolder.getInstance().getBinder().transact(4, data, reply, 0);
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
