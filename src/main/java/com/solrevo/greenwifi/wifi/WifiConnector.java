/*
 * Joins a Wi-Fi network through WifiManager, either by the id of a saved configuration or by
 * adding a new WPA-PSK configuration, then enables it and sends the outcome to the handler given
 * at construction. find matches saved configurations by their quoted SSID and also serves isSaved
 * for callers without a connector.
 */
package com.solrevo.greenwifi.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.List;

/**
 * Joins a Wi-Fi network and reports the outcome to a handler: MSG_CONNECT_SUCCESS or
 * MSG_CONNECT_FAIL, with the SSID as obj.
 */
public class WifiConnector {
    public static final int MSG_CONNECT_SUCCESS = 1;
    public static final int MSG_CONNECT_FAIL = 2;

    private final WifiManager wifiManager;
    private final Handler handler;

    public WifiConnector(WifiManager wifiManager, Handler handler) {
        this.wifiManager = wifiManager;
        this.handler = handler;
    }

    /**
     * Joins the saved configuration when saved is true, else a new WPA one with the password.
     */
    public void connect(String ssid, String password, boolean saved) {
        // -1 stays when no saved configuration matches, and addNetwork also returns -1 when it
        // fails; both end as MSG_CONNECT_FAIL.
        int networkId = -1;
        if (saved) {
            WifiConfiguration config = find(wifiManager, ssid);
            if (config != null) {
                networkId = config.networkId;
            }
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects SSID and key in double quotes, so Cafe is stored as
            // "\"Cafe\"".
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            networkId = wifiManager.addNetwork(config);
        }
        // Success means enableNetwork with attemptConnect true was accepted; the code doesn't wait
        // for the link to come up.
        boolean ok = networkId != -1 && wifiManager.enableNetwork(networkId, true);
        // With no handler the outcome is dropped.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(ok ? MSG_CONNECT_SUCCESS : MSG_CONNECT_FAIL, ssid));
        }
    }

    public static boolean isSaved(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return find(wifiManager, ssid) != null;
    }

    private static WifiConfiguration find(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }
}
