/*
 * Sets the Wi-Fi layout and places a fresh FreeWifiFrament in wifiContainer.
 */
package com.solrevo.greenwifi.ui;

import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseActivity;
import com.solrevo.greenwifi.ui.fragment.FreeWifiFrament;

/**
 * The plain Wi-Fi screen that the splash opens while the config switch is off.
 */
public class MainActivity extends IBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_wifi;
    }

    @Override
    protected void initViews() {
        // replace runs on every onCreate, so a recreated activity swaps in a new fragment each
        // time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.wifiContainer, FreeWifiFrament.newInstance())
                .commit();
    }
}
