/*
 * Collects device identifiers and network facts: IDs, model, hardware, MCC, MAC addresses, VPN
 * state and time zone. Most getters try a native service value first and fall back to Android
 * Build fields, sysfs files or NetworkInterface. The unique ID falls back to a salted MD5 of
 * several other getters. Device ID resolution tries the telephony ID first, then a random UUID
 * persisted in SharedPreferences.
 */
package swl.com.requestframe.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.UUID;

import swl.nativeservice.SwlDeviceInfo;
import swl.nativeservice.SwlExtraInfo;

public class DeviceInfo {

    /**
     * Uses the native extra value when non-null. Otherwise it computes the fingerprint, which
     * starts a shell process to read the eth0 address.
     */
    public static String getDeviceUniqueId(){
        String uniqueId = SwlExtraInfo.getSwlExtra();
        if(uniqueId != null){
            return uniqueId;
        }
        return getFingerprint();
    }

    /**
     * A null context skips telephony and returns the unique ID. Otherwise the telephony ID wins;
     * if it is null or the call throws, the persisted install UUID is used.
     */
    public static String getDeviceId(Context context){
        if(context == null){
            return getDeviceUniqueId();
        }
        try {
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (deviceId != null) {
                return deviceId;
            }else{
                return getOrCreateInstallId(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getOrCreateInstallId(context);
    }

    public static String getDeviceModel(){
        String model = SwlDeviceInfo.getModel();
        if(model != null){
            return model;
        }
        return Build.MODEL;
    }

    /**
     * context must not be null. The result is the first three characters of the subscriber ID,
     * used only when that ID is longer than three characters. A null or three-character ID gives
     * 000.
     */
    public static String getMcc(Context context){
        TelephonyManager telManager = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
        String IMSI = telManager.getSubscriberId();
        if(IMSI != null){
            if (IMSI.length() > 3) {
                String mcc = IMSI.substring(0, 3);
                return mcc;
            }
        }
        return "000";
    }

    public static String getHardwareId(){
        String hardwareId = SwlDeviceInfo.getSerialNumber();
        if(hardwareId != null){
            return hardwareId;
        }
        return getHardware();
    }

    private static final String DEVICE_ID = "deviceId";
    /**
     * Returns a generated unique ID and persists it to local storage if no device id exists.
     * @return The generated device id
     */
    private static String getOrCreateInstallId(Context context) {
        // The preferences file and the key are both named deviceId. commit writes synchronously,
        // so later calls read back the same UUID until app data is cleared.
        SharedPreferences sharedPref = context.getSharedPreferences(DEVICE_ID, Context.MODE_PRIVATE);
        String sDeviceId = sharedPref.getString(DEVICE_ID, null);
        if (sDeviceId == null) {
            sDeviceId = UUID.randomUUID().toString();
            sharedPref.edit().putString(DEVICE_ID, sDeviceId).commit();
        }
        return sDeviceId;
    }

    /**
     * Hardware name
     * @return hardware
     */
    public static String getHardware(){
        return Build.HARDWARE;
    }

    /**
     * Model name
     * @return model
     */
    public static String getModel(){
        return Build.MODEL;
    }

    /**
     * MD5 fingerprint of model, device model, ethernet mac address and hardware id.
     */
    public static String getFingerprint(){
        // Joins four values with no separators and hashes them with a fixed salt. For example, a
        // missing eth0 address contributes the text unknown, so the hash still depends on the
        // other three parts.
        return Md5Util.md5(String.format("%s%s%s%s",getModel(),getDeviceModel(),getEthernetMacAddress(),getHardwareId()),"FINGERPRINT_SALT_PLACEHOLDER");
    }

    /**
     * get whether the vpn connect status.
     * @return vpn status; 0, disconnect; 1, connect.
     */
    public static String isVpnConnected()
    {
        try
        {
            // An interface counts only if it is up, has at least one address and is named tun0 or
            // ppp0. A null list or any Throwable yields 0.
            Enumeration niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (Object o : Collections.list(niList)) {
                    NetworkInterface intf = (NetworkInterface) o;
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                        if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                            return "1";
                        }
                    }
                }
            }
        }
        catch (Throwable localThrowable)
        {
            localThrowable.printStackTrace();
        }
        return "0";
    }

    /**
     * @return time zone id
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * @description Get local MAC address
     * @return local Wifi macAddress
     */
    public static String getWifiMacAddress() {
        String mac = "";
        String line = "";
        LineNumberReader input;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            loop:
            for (; null != line; ) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break loop;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        // An empty result, from a missing file or a caught exception, falls back to the
        // NetworkInterface scan.
        if(TextUtils.isEmpty(mac)) {
            return getInterfaceMacAddress();
        } else {
            return mac;
        }
    }

    //Get the MAC address through NetworkInterface, preferring wlan0
    public static String getInterfaceMacAddress() {
        String mac = "";
        try {
            Enumeration<NetworkInterface> enumNetworks = NetworkInterface.getNetworkInterfaces();
            // Keeps the MAC of the last interface that has a hardware address, unless wlan0 is
            // found, which stops the scan. With no such interface the result stays empty.
            while (enumNetworks.hasMoreElements()) {
                NetworkInterface network = enumNetworks.nextElement();
                byte[] addrByte = network.getHardwareAddress();
                if (addrByte == null || addrByte.length == 0) {
                    continue;
                }
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : addrByte) {
                    // Each byte becomes two uppercase hex digits and a colon. For example, bytes
                    // 0x00, 0x1A, 0xFF build 00:1A:FF:, and trimming the trailing colon gives
                    // 00:1A:FF.
                    macBuilder.append(String.format("%02X:", b));
                }
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                mac = macBuilder.toString();
                if (network.getName().equalsIgnoreCase("wlan0")) {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * @description Get local MAC address
     * @return local ethernet macAddress
     */
    public static String getEthernetMacAddress()  {
        String mac = "";
        String line = "";
        LineNumberReader input;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(
                    "cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            // Unlike the wlan0 read, every line is appended and lowercased, and only IOException
            // is caught.
            for (; null != line; ) {
                line = input.readLine();
                if (line != null) {
                    mac +=  line.trim().toLowerCase();
                }
            }
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (process != null) {
                process.destroy();
            }
            // Runs in finally, so an empty read or a caught IOException reports unknown rather
            // than an empty string.
            if(mac == null ||mac.equals("")){
                mac = "unknown";
            }
        }

        return mac;
    }

}
