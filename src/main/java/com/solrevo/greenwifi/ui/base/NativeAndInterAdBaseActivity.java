/*
 * Adds one step to the end of BaseActivity's onCreate order: after everything else is set up,
 * initAd runs, and it must assign nativeDialog for anything to show.
 */
package com.solrevo.greenwifi.ui.base;

import com.solrevo.greenwifi.ui.fragment.dialog.CpNativeDialog;

/**
 * Base of the screens that show a native ad dialog: once the screen is set up it runs initAd()
 * and shows nativeDialog. The ads themselves are a service that is not rebuilt here.
 */
public abstract class NativeAndInterAdBaseActivity extends IBaseActivity {
    protected CpNativeDialog nativeDialog;
    /**
     * Set when the ad dialog closed before the screen's work ended, so a guide is still owed.
     */
    protected boolean guidePending = false;

    protected abstract void initAd();

    @Override
    protected void afterInit() {
        super.afterInit();
        initAd();
        // If initAd leaves nativeDialog null, the screen opens with no dialog.
        if (nativeDialog != null) {
            nativeDialog.show(getSupportFragmentManager(), "native_dialog");
        }
    }
}
