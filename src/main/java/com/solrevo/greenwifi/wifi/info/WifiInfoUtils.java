/*
 * Reads the SSID of the current Wi-Fi connection from WifiManager and strips the quotes the system
 * puts around it.
 */
package com.solrevo.greenwifi.wifi.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiInfoUtils {
    /**
     * The SSID of the current connection without its quotes, or null when there is none.
     */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // The length check keeps a lone quote from being cut; "\"Cafe\"" becomes Cafe, and an
        // unquoted name is returned as is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
