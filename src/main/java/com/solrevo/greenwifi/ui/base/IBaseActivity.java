package com.solrevo.greenwifi.ui.base;

import com.rallemex.uic.base.BaseActivity;

/**
 * The app's activity base.
 */
public abstract class IBaseActivity extends BaseActivity {
    /**
     * Cleared when the screen is destroyed, so delayed work started from it can tell.
     */
    public boolean isActive = true;

    /**
     * Hook run once the screen is set up.
     */
    protected void postInit() {
    }
}
