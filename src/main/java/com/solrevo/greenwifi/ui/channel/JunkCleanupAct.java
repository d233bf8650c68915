/*
 * Declares the junk cleanup screen's layout and views. ButterKnife fills every field in
 * BaseActivity.onCreate after setContentView, so the views can be used from initViews on, and
 * unbinding clears them again in onDestroy. The fields stay package-private because the binding
 * sets them directly. The views form a header with size and cleanup controls, a scanning section
 * with three progress rows, and a finished section with three groups.
 */
package com.solrevo.greenwifi.ui.channel;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseActivity;

/**
 * The junk cleanup screen: its views, bound by JunkCleanupAct_ViewBinding.
 */
public class JunkCleanupAct extends IBaseActivity {
    /**
     * Header views: the back button, the total size with its unit, and the tv_cleanup_scaning
     * image.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_major_size)
    TextView tv_major_size;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_cleanup_scaning)
    ImageView tv_cleanup_scaning;
    /**
     * Size of what is checked, and the one-key cleanup button.
     */
    @BindView(R.id.tv_selected_file_size)
    TextView tv_selected_file_size;
    @BindView(R.id.tv_onekey_cleanup)
    TextView tv_onekey_cleanup;
    /**
     * Scanning rows, one per kind, each with a size text, a finish image and a spinner.
     */
    @BindView(R.id.ll_scaning)
    LinearLayout ll_scaning;
    @BindView(R.id.tv_scaning_sys_cache_size)
    TextView tv_scaning_sys_cache_size;
    @BindView(R.id.iv_sys_cache_scan_finish)
    ImageView iv_sys_cache_scan_finish;
    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.tv_scaning_nouseapp_size)
    TextView tv_scaning_nouseapp_size;
    @BindView(R.id.iv_nouseapp_scan_finish)
    ImageView iv_nouseapp_scan_finish;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.tv_scaning_download_size)
    TextView tv_scaning_download_size;
    @BindView(R.id.iv_download_scan_finish)
    ImageView iv_download_scan_finish;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    /**
     * Result groups: each has a toggle arrow and, in some cases, a size and a checkbox, above a
     * container of item rows.
     */
    @BindView(R.id.ll_scan_finish)
    LinearLayout ll_scan_finish;
    @BindView(R.id.ll_sys_cache)
    LinearLayout ll_sys_cache;
    @BindView(R.id.iv_sys_cache_toggle_arrow)
    ImageView iv_sys_cache_toggle_arrow;
    @BindView(R.id.tv_sys_cache_size)
    TextView tv_sys_cache_size;
    @BindView(R.id.cb_sys_cache)
    CheckBox cb_sys_cache;
    /**
     * System cache items, each a size text with its own checkbox.
     */
    @BindView(R.id.ll_sys_cache_item)
    LinearLayout ll_sys_cache_item;
    @BindView(R.id.tv_sys_cache_size_item)
    TextView tv_sys_cache_size_item;
    @BindView(R.id.cb_sys_cache_item)
    CheckBox cb_sys_cache_item;
    @BindView(R.id.tv_log_file_size_item)
    TextView tv_log_file_size_item;
    @BindView(R.id.cb_log_file_item)
    CheckBox cb_log_file_item;
    @BindView(R.id.tv_curapp_size_item)
    TextView tv_curapp_size_item;
    @BindView(R.id.cb_curapp_item)
    CheckBox cb_curapp_item;
    @BindView(R.id.ll_nouse_app)
    LinearLayout ll_nouse_app;
    @BindView(R.id.iv_nouse_app_toggle_arrow)
    ImageView iv_nouse_app_toggle_arrow;
    @BindView(R.id.ll_download_file)
    LinearLayout ll_download_file;
    @BindView(R.id.iv_download_toggle_arrow)
    ImageView iv_download_toggle_arrow;
    @BindView(R.id.tv_download_size)
    TextView tv_download_size;
    @BindView(R.id.cb_download)
    CheckBox cb_download;
    @BindView(R.id.ll_download_item)
    LinearLayout ll_download_item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_cleanup;
    }
}
