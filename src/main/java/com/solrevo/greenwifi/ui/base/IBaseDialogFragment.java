/*
 * Gives each dialog a main-looper handler, so work posted to it always runs on the UI thread.
 */
package com.solrevo.greenwifi.ui.base;

import android.os.Handler;
import android.os.Looper;

import com.rallemex.uic.base.BaseDialogFragment;

/**
 * The app's dialog base, with a handler on the main looper.
 */
public abstract class IBaseDialogFragment extends BaseDialogFragment {
    protected Handler handler = new Handler(Looper.getMainLooper());
}
