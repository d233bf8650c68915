/*
 * Binds the root LinearLayout and the TabLayout of a MainAct layout into the activity's fields by
 * resource ID and nulls both on unbind. A second unbind throws IllegalStateException, because the
 * cleared target reference marks the binding as released.
 */
package com.solrevo.greenwifi.ui.channel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrevo.greenwifi.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.ll_main_root = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'll_main_root'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main_root = null;
    target.mTabLayout = null;
  }
}
