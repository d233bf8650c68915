/*
 * Connects CpuJwAnimActivity's five view fields to views under a given root. The constructor looks
 * each one up by id and stores it on the target, and unbind sets those fields back to null. The
 * binding holds the target until unbind, which may run only once.
 */
package com.solrevo.greenwifi.ui.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solrevo.greenwifi.R;

public class CpuJwAnimActivity_ViewBinding implements Unbinder {
  private CpuJwAnimActivity target;

  @UiThread
  public CpuJwAnimActivity_ViewBinding(CpuJwAnimActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lt_anim = Utils.findRequiredViewAsType(source, R.id.lt_anim, "field 'lt_anim'", LottieAnimationView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuJwAnimActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.lt_anim = null;
    target.tv_hint = null;
    target.ad_container = null;
  }
}
