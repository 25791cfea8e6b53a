/*
 * Static helpers for connectivity, the local IP and hardware addresses, and date text. The two
 * connectivity methods share getActiveNetworkInfo, so both treat a null active network as
 * disconnected. The address methods walk java.net interfaces and turn a SocketException into a
 * logged error and an empty string, so callers never see the exception.
 */
package com.norleren.cellphoneinfo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.norleren.cellphoneinfo.pro.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The wifi string for a connected Wi-Fi network, the network string for any other connected
     * type and the unavailable string otherwise, each from the context's resources.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected counts as no network, so one still connecting
        // reports unavailable rather than its type.
        if (info == null || !info.isConnected()) {
            return context.getResources().getString(R.string.unavailable);
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return context.getResources().getString(R.string.wifi);
        }
        return context.getResources().getString(R.string.network);
    }

    /**
     * The first address of the device's interfaces that is not a loopback one, IPv4 or IPv6 (the
     * latter without its zone suffix). Empty when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    // Skips loopback addresses and those of the other family. With useIPv4 true
                    // every Inet6Address is skipped; with false every Inet4Address is skipped.
                    if (addr.isLoopbackAddress() || (addr instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String host = addr.getHostAddress();
                    // IPv6 text may carry a scope after '%', so "fe80::1%wlan0" becomes "fe80::1".
                    // IPv4 text has no '%' and is returned whole.
                    int zone = host.indexOf('%');
                    // Returns the first match in the order NetworkInterface enumerates them, so
                    // with several interfaces the result depends on that order.
                    return zone < 0 ? host : host.substring(0, zone);
                }
            }
        } catch (SocketException e) {
            Log.e(Constants.TAG, "------ getIPAddress " + e.getMessage());
        }
        return "";
    }

    /**
     * The hardware address of the named interface as "AA:BB:CC:DD:EE:FF". Empty when there is no
     * such interface or it has no address.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            NetworkInterface intf = NetworkInterface.getByName(interfaceName);
            byte[] mac = intf == null ? null : intf.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02X pads each byte and writes it in uppercase. A negative byte such as (byte)
                // 0xAB still prints as "AB", because Formatter writes a Byte in hex as unsigned.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (SocketException e) {
            Log.e(Constants.TAG, "------ getMACAddress " + e.getMessage());
            return "";
        }
    }

    /**
     * The date and time of millis in the default locale, such as "05 Mar 2024 14:07".
     */
    public static String formatDate(long millis) {
        // A new formatter on each call keeps concurrent callers apart, since SimpleDateFormat is
        // not thread-safe. It formats in the default time zone, so the same millis read
        // differently across zones.
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
