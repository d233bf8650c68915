/*
 * Looks up each required child view of a JunkCleanupAct layout by resource ID and stores it in the
 * matching field of the activity, then clears those fields on unbind. The constructor needs a view
 * tree that already holds every ID below, because each lookup is required and a missing or wrongly
 * typed view stops binding with an exception. The stored target reference also records whether the
 * binding is still live, so unbind works once per instance.
 */
package com.solrevo.greenwifi.ui.channel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrevo.greenwifi.R;

public class JunkCleanupAct_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind checks it for null to detect a repeated
   * call.
   */
  private JunkCleanupAct target;

  /**
   * Each lookup passes a description such as "field 'iv_back'", which ButterKnife puts in the
   * exception it throws when the ID is absent from source or the view found is not of the stated
   * class.
   */
  @UiThread
  public JunkCleanupAct_ViewBinding(JunkCleanupAct target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_major_size = Utils.findRequiredViewAsType(source, R.id.tv_major_size, "field 'tv_major_size'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // tv_cleanup_scaning is looked up as an ImageView, so the view with this ID in the layout must
    // be an ImageView or a subclass, even though other tv_ fields are TextViews.
    target.tv_cleanup_scaning = Utils.findRequiredViewAsType(source, R.id.tv_cleanup_scaning, "field 'tv_cleanup_scaning'", ImageView.class);
    target.tv_selected_file_size = Utils.findRequiredViewAsType(source, R.id.tv_selected_file_size, "field 'tv_selected_file_size'", TextView.class);
    target.tv_onekey_cleanup = Utils.findRequiredViewAsType(source, R.id.tv_onekey_cleanup, "field 'tv_onekey_cleanup'", TextView.class);
    target.ll_scaning = Utils.findRequiredViewAsType(source, R.id.ll_scaning, "field 'll_scaning'", LinearLayout.class);
    target.tv_scaning_sys_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_sys_cache_size, "field 'tv_scaning_sys_cache_size'", TextView.class);
    target.iv_sys_cache_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_sys_cache_scan_finish, "field 'iv_sys_cache_scan_finish'", ImageView.class);
    // The three SpinKitView fields are spin_kit1 to spin_kit3. Each follows a size TextView and an
    // ImageView bound just before it, with the same cast rules as the other lookups.
    target.spin_kit1 = Utils.findRequiredViewAsType(source, R.id.spin_kit1, "field 'spin_kit1'", SpinKitView.class);
    target.tv_scaning_nouseapp_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_nouseapp_size, "field 'tv_scaning_nouseapp_size'", TextView.class);
    target.iv_nouseapp_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_nouseapp_scan_finish, "field 'iv_nouseapp_scan_finish'", ImageView.class);
    target.spin_kit2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spin_kit2'", SpinKitView.class);
    target.tv_scaning_download_size = Utils.findRequiredViewAsType(source, R.id.tv_scaning_download_size, "field 'tv_scaning_download_size'", TextView.class);
    target.iv_download_scan_finish = Utils.findRequiredViewAsType(source, R.id.iv_download_scan_finish, "field 'iv_download_scan_finish'", ImageView.class);
    target.spin_kit3 = Utils.findRequiredViewAsType(source, R.id.spin_kit3, "field 'spin_kit3'", SpinKitView.class);
    target.ll_scan_finish = Utils.findRequiredViewAsType(source, R.id.ll_scan_finish, "field 'll_scan_finish'", LinearLayout.class);
    target.ll_sys_cache = Utils.findRequiredViewAsType(source, R.id.ll_sys_cache, "field 'll_sys_cache'", LinearLayout.class);
    target.iv_sys_cache_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_sys_cache_toggle_arrow, "field 'iv_sys_cache_toggle_arrow'", ImageView.class);
    target.tv_sys_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_sys_cache_size, "field 'tv_sys_cache_size'", TextView.class);
    // The CheckBox fields are bound as plain references. This class attaches no listeners to them
    // or to any other view.
    target.cb_sys_cache = Utils.findRequiredViewAsType(source, R.id.cb_sys_cache, "field 'cb_sys_cache'", CheckBox.class);
    target.ll_sys_cache_item = Utils.findRequiredViewAsType(source, R.id.ll_sys_cache_item, "field 'll_sys_cache_item'", LinearLayout.class);
    target.tv_sys_cache_size_item = Utils.findRequiredViewAsType(source, R.id.tv_sys_cache_size_item, "field 'tv_sys_cache_size_item'", TextView.class);
    target.cb_sys_cache_item = Utils.findRequiredViewAsType(source, R.id.cb_sys_cache_item, "field 'cb_sys_cache_item'", CheckBox.class);
    target.tv_log_file_size_item = Utils.findRequiredViewAsType(source, R.id.tv_log_file_size_item, "field 'tv_log_file_size_item'", TextView.class);
    target.cb_log_file_item = Utils.findRequiredViewAsType(source, R.id.cb_log_file_item, "field 'cb_log_file_item'", CheckBox.class);
    target.tv_curapp_size_item = Utils.findRequiredViewAsType(source, R.id.tv_curapp_size_item, "field 'tv_curapp_size_item'", TextView.class);
    target.cb_curapp_item = Utils.findRequiredViewAsType(source, R.id.cb_curapp_item, "field 'cb_curapp_item'", CheckBox.class);
    target.ll_nouse_app = Utils.findRequiredViewAsType(source, R.id.ll_nouse_app, "field 'll_nouse_app'", LinearLayout.class);
    target.iv_nouse_app_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_nouse_app_toggle_arrow, "field 'iv_nouse_app_toggle_arrow'", ImageView.class);
    target.ll_download_file = Utils.findRequiredViewAsType(source, R.id.ll_download_file, "field 'll_download_file'", LinearLayout.class);
    target.iv_download_toggle_arrow = Utils.findRequiredViewAsType(source, R.id.iv_download_toggle_arrow, "field 'iv_download_toggle_arrow'", ImageView.class);
    target.tv_download_size = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tv_download_size'", TextView.class);
    target.cb_download = Utils.findRequiredViewAsType(source, R.id.cb_download, "field 'cb_download'", CheckBox.class);
    target.ll_download_item = Utils.findRequiredViewAsType(source, R.id.ll_download_item, "field 'll_download_item'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to its views so they are not held after the views are gone.
   * Call it at most once for each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    JunkCleanupAct target = this.target;
    // A second call finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The repeat check above works only because the stored reference is cleared here, before the
    // fields.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A binding added above needs a
    // matching null assignment, or that view stays referenced after unbind.
    target.iv_back = null;
    target.tv_major_size = null;
    target.tv_unit = null;
    target.tv_cleanup_scaning = null;
    target.tv_selected_file_size = null;
    target.tv_onekey_cleanup = null;
    target.ll_scaning = null;
    target.tv_scaning_sys_cache_size = null;
    target.iv_sys_cache_scan_finish = null;
    target.spin_kit1 = null;
    target.tv_scaning_nouseapp_size = null;
    target.iv_nouseapp_scan_finish = null;
    target.spin_kit2 = null;
    target.tv_scaning_download_size = null;
    target.iv_download_scan_finish = null;
    target.spin_kit3 = null;
    target.ll_scan_finish = null;
    target.ll_sys_cache = null;
    target.iv_sys_cache_toggle_arrow = null;
    target.tv_sys_cache_size = null;
    target.cb_sys_cache = null;
    target.ll_sys_cache_item = null;
    target.tv_sys_cache_size_item = null;
    target.cb_sys_cache_item = null;
    target.tv_log_file_size_item = null;
    target.cb_log_file_item = null;
    target.tv_curapp_size_item = null;
    target.cb_curapp_item = null;
    target.ll_nouse_app = null;
    target.iv_nouse_app_toggle_arrow = null;
    target.ll_download_file = null;
    target.iv_download_toggle_arrow = null;
    target.tv_download_size = null;
    target.cb_download = null;
    target.ll_download_item = null;
  }
}
