/*
 * Finds the splash layout's seek bar and progress container in a root view, stores them in the
 * activity's bound fields, and clears those fields on unbind.
 */
package com.solrevo.greenwifi.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.uic.view.SaundSeekBar;
import com.solrevo.greenwifi.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class ends binding with an error
    // naming the field.
    target.mSaundSeekBar = Utils.findRequiredViewAsType(source, R.id.pb_lottie_progress, "field 'mSaundSeekBar'", SaundSeekBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaundSeekBar = null;
    target.rl_progress = null;
  }
}
