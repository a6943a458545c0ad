/*
 * Finds the device's MAC address by trying several sources in turn, and caches the first non-empty
 * result in a static field. resolveMacAddress drives the chain: the eth0 sysfs file, then the
 * hardware address of the interface that owns the first non-loopback, non-link-local IP, then a
 * HWaddr line from busybox ifconfig, then the Wi-Fi manager's connection info, and finally the
 * wlan0 sysfs file read through cat. Each source catches its own exceptions and yields an empty
 * string, so a failure simply moves on to the next source.
 */
package swl.com.requestframe.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import swl.com.requestframe.log.Priorities;

public class MacAddressUtil {
    public static String TAG = "MacAddrUtil";
    /**
     * Cache for getMacAddress; it is public and static, so it is shared across the process and can
     * be overwritten from outside.
     */
    public static String macAddress;


    /**
     * Resolves only while the cache is null or empty, so a failed lookup is retried on the next
     * call rather than remembered.
     */
    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = resolveMacAddress();
        }
        return macAddress;
    }

    @SuppressLint("MissingPermission")
    private static String getWifiMacAddress(Context mContext) {
        WifiManager wifiMan = null;
        WifiInfo wifiInfo = null;
        try {
            wifiMan = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiMan.getConnectionInfo();
            return wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads until read returns -1 and appends only the count actually filled each time, so a short
     * final chunk adds no stale buffer characters.
     */
    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int cnt;
        while ((cnt = rd.read(buffer)) >= 0)
            sb.append(buffer, 0, cnt);

        return sb.toString();
    }

    private static String readFile(String fileName) throws IOException {
        FileReader f = new FileReader(fileName);
        String ret = readAll(f);
        f.close();
        return ret;
    }

    /**
     * @return the first output line containing label, null if there is none, "" on error
     */
    private static String execAndFindLine(String cmd, String label) {
        String result = null;
        Process process = null;
        try {
            // Runs the command directly, not through a shell, so cmd is split on whitespace into a
            // program and its arguments.
            process = Runtime.getRuntime().exec(cmd);
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            BufferedReader ir = new BufferedReader(isr);
            // Stops at the first line containing label, and earlier lines are only logged;
            // reaching the end of the output leaves result null.
            for (String line; (line = ir.readLine()) != null; ) {
                if (line.contains(label)) {
                    result = line;
                    break;
                }
                Priorities.applyHighMediumLow(TAG, "line: " + line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (process != null) {
                // The process is destroyed whether or not a match was found, which also cuts off
                // any remaining output after a break.
                process.destroy();
            }
        }
        try {
            Priorities.applyHighMediumLow(TAG, "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each byte is masked to 0..255, written as lowercase hex, zero-padded to two digits and
     * joined with colons; for example, the bytes 0x0A and 0xFF give "0a:ff".
     */
    private static String bytesToMac(byte[] bytes) {
        StringBuffer buf = new StringBuffer(bytes.length);
        for (int i = 0, len = bytes.length; i < len; i++) {
            String ipPartStr = Integer.toHexString(bytes[i] & 0xFF);
            if (i != 0) {
                buf.append(":");
            }
            if (ipPartStr.length() == 1) {
                buf.append("0");
            }
            buf.append(ipPartStr);
        }
        return String.valueOf(buf);
    }


    /**
     * Any exception along the way, such as a null interface or a null hardware address, is caught
     * and leaves mac as "".
     */
    public static String getMacByInetAddress(){
        String mac = "";
        try {
            InetAddress inetAddress = InetAddress.getByName(getLocalIpAddress());
            NetworkInterface ni = NetworkInterface.getByInetAddress(inetAddress);
            byte[] macBytes = ni.getHardwareAddress();
            mac = bytesToMac(macBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Priorities.applyHighLowest(TAG, "mac_addr = " + mac);
        return mac;
    }

    /**
     * @return Mac address, or an empty string if none is found
     */
    public static String resolveMacAddress() {
        String macAddress = "";
        if (TextUtils.isEmpty(macAddress)) {
            try {

                // A colon-separated MAC is 17 characters, so substring(0, 17) drops the trailing
                // newline of the sysfs file; a shorter file throws, and the chain falls through to
                // the next source.
                macAddress = readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = getMacByInetAddress();
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = getMacFromIfconfig();
        }
        if (TextUtils.isEmpty(macAddress)) {
            // Passes AppInfo.appContext, so this step depends on that field having been set.
            macAddress = getWifiMacAddress(AppInfo.appContext);
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = readWlanMac();
        }
        return macAddress;

    }
    private static String readWlanMac() {
        String str = "";
        String macSrt = "";
        Process pp = null;
        try {
            // Only the first line of output is used, trimmed; no output or an exception leaves "".
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSrt = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }
        return macSrt;
    }

    private static String getMacFromIfconfig() {

        // execAndFindLine returns null when no line mentions HWaddr and "" when the command fails;
        // both cases end up as "" here.
        String ifcString = execAndFindLine("busybox ifconfig", "HWaddr");
        if (ifcString == null) return "";

        if (ifcString.length() > 0 && ifcString.contains("HWaddr")) {
            // Takes the text after the six letters of HWaddr and drops the line's last character,
            // then lowercases and trims it; for example, "eth0 Link encap:Ethernet HWaddr
            // 00:11:22:33:44:55 " yields "00:11:22:33:44:55". If one character or less remains,
            // the whole line is trimmed and returned instead.
            String macPart = ifcString.substring(ifcString.indexOf("HWaddr") + 6, ifcString.length() - 1);
            if (macPart.length() > 1)
                ifcString = macPart.toLowerCase();
        }
        return ifcString.trim();
    }

    private static String getLocalIpAddress() {
        try {
            // Walks every interface and every address, and returns the first that is neither
            // loopback nor link-local, which may be IPv4 or IPv6; returns null when none is found
            // or the enumeration throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
//如果不为回环地址和链路本地地址
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
//返回本地Ip地址
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            Priorities.applyHighMedium(TAG, ex.toString());
        }
        return null;
    }

}
