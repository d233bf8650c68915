package com.solrevo.greenwifi.wifi;

/**
 * Marks the screen that shows the Wi-Fi list; WifiListAdapter only checks that one is present.
 */
public interface WifiListListener {
}
