/*
 * Shows Wi-Fi scan results as rows in a RecyclerView laid out by twowayview's
 * StaggeredGridLayoutManager, each row 68dp tall and two columns wide. Binding decides which of
 * the signal icon, connected label, unlock button and success-rate text a row shows. That choice
 * depends on whether the row's SSID matches WifiInfoUtils.getConnectedSsid and, when ConfigUtil
 * reported special mode at construction, on the row's position. Tapping a row connects through one
 * shared WifiConnector, using a password stored in PrefsUtil under the SSID plus "wifi_password",
 * or asks for one in a WifiPasswprdDialog. The adapter keeps the caller's list reference, and
 * clearList empties that same list.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.storage.PrefsUtil;
import com.rallemex.uic.storage.ValueRecorder;
import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.wifi.WifiConnector;
import com.solrevo.greenwifi.wifi.WifiListListener;
import com.solrevo.greenwifi.wifi.info.WifiInfoUtils;
import com.solrevo.greenwifi.ui.MainActivity;
import com.solrevo.greenwifi.ui.channel.MainAct;
import com.solrevo.greenwifi.ui.fragment.dialog.WifiPasswprdDialog;
import com.solrevo.greenwifi.utils.ConfigUtil;
import com.solrevo.greenwifi.utils.ToastUtils;

import java.util.List;
import java.util.Random;

import logger.core.print.util.DebugLog;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list reference is used as-is, so clearList also empties the list the caller
     * holds.
     */
    private List<ScanResult> scanResults;
    /**
     * One connector serves every row; each tap, with a saved password or from the dialog, connects
     * through it.
     */
    WifiConnector wifiConnector;
    /**
     * Only tested for null on tap: with no listener a tap shows a toast asking to turn Wi-Fi on
     * and refresh, instead of connecting.
     */
    private WifiListListener listener;
    /**
     * Read once in the constructor, so a later change of ConfigUtil.isSpecialMode() only shows in
     * a newly built adapter.
     */
    boolean specialModeEnabled = false;//特殊模式开关

    public WifiListAdapter(Context context, List<ScanResult> scanResults, WifiListListener listener, Handler handler) {
        super();
        this.context = context;
        this.scanResults = scanResults;
        this.listener = listener;
        // The WifiManager comes from the application context; the handler is passed to
        // WifiConnector unchanged.
        this.wifiConnector = new WifiConnector((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), handler);
        if (ConfigUtil.isSpecialMode()) {
            specialModeEnabled = true;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return scanResults != null && scanResults.size() > 0 ? this.scanResults.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Must run before the views are filled; it casts the item's layout params, so this adapter
        // needs twowayview's StaggeredGridLayoutManager.
        applyItemLayout(holder, position);
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.ssidText.setText(scanResults.get(position).SSID);
        // Any non-null, non-empty capabilities string shows the lock; its content is not
        // inspected.
        if (scanResults.get(position).capabilities != null && !"".equals(scanResults.get(position).capabilities)) {
            myHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            myHolder.lockIcon.setVisibility(View.INVISIBLE);
        }
        DebugLog.debug("wifi_log: " + scanResults.get(position).capabilities);

        //特殊模式下，第2到第6个条目显示解锁按钮和连接成功率
        if (specialModeEnabled) {
            // A null or empty SSID never counts as connected; the connected row shows the
            // connected label in place of signal, unlock and rate.
            if (scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID)
                    && scanResults.get(position).SSID.equals(WifiInfoUtils.getConnectedSsid(context))) {
                myHolder.signalIcon.setVisibility(View.GONE);
                myHolder.connectedText.setVisibility(View.VISIBLE);
                myHolder.unlockText.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);

                // Rows that show the unlock button and rate cap the name at 4 ems; every other row
                // caps it at 10.
                myHolder.ssidText.setMaxEms(10);
            } else {
                // Positions 1 to 5 only; for example position 0 or 6 falls through to the plain
                // signal layout.
                if (position < 6 && position > 0) {
                    myHolder.unlockText.setVisibility(View.VISIBLE);
                    myHolder.signalIcon.setVisibility(View.GONE);
                    myHolder.connectedText.setVisibility(View.GONE);
                    myHolder.successRateText.setVisibility(View.VISIBLE);
                    myHolder.ssidText.setMaxEms(4);
                } else {
                    myHolder.signalIcon.setVisibility(View.VISIBLE);
                    myHolder.connectedText.setVisibility(View.GONE);
                    myHolder.unlockText.setVisibility(View.GONE);
                    myHolder.successRateText.setVisibility(View.GONE);

                    myHolder.ssidText.setMaxEms(10);
                }
            }
        } else {
            // Same connected test as in special mode; outside special mode the unlock button and
            // rate stay hidden on every row.
            if (scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID)
                    && scanResults.get(position).SSID.equals(WifiInfoUtils.getConnectedSsid(context))) {
                myHolder.signalIcon.setVisibility(View.GONE);
                myHolder.connectedText.setVisibility(View.VISIBLE);
                myHolder.unlockText.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);

                myHolder.ssidText.setMaxEms(10);
            } else {
                myHolder.signalIcon.setVisibility(View.VISIBLE);
                myHolder.connectedText.setVisibility(View.GONE);
                myHolder.unlockText.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);

                myHolder.ssidText.setMaxEms(10);
            }
        }


        Random random = new Random();//定义随机类
        // nextInt(25) gives 0 to 24, so 70 to 94 after adding 70; a fresh value is drawn on each
        // bind, and it is set even when the rate view is hidden.
        int successRate = random.nextInt(25) + 70;//70到94之间的随机数
        myHolder.successRateText.setText("连接成功率" + String.valueOf(successRate) + "%");


        if (position == 1) {//记录第二个条目的Wi-Fi名称
            // Written on every bind of position 1, so the stored value follows whichever network
            // held that position at the latest bind.
            ValueRecorder.record(context, "outside_guide_freewifi_connect_ssid", scanResults.get(position).SSID);
        }

        myHolder.unlockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock button only resets the stored freewifi_unlock_times count to 0; it
                // starts no connection.
                PrefsUtil.put(context, "freewifi_unlock_times", 0);
            }
        });

        //分割线
        if (scanResults.size() - 1 == position) {
            // Only the last row hides its divider; with 3 results, position 2 hides it and
            // positions 0 and 1 show it.
            myHolder.itemDivider.setVisibility(View.GONE);
        } else {
            myHolder.itemDivider.setVisibility(View.VISIBLE);
        }

        myHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time and scanResults is read again on
                // tap, so the list must not change order between a bind and a tap without a
                // refresh.
                if (listener != null) {

                    // A missing entry comes back as an empty string, which sends the tap to the
                    // password dialog.
                    String password = (String) PrefsUtil.get(context, scanResults.get(position).SSID + "wifi_password", "");
                    if (!TextUtils.isEmpty(password)) {
                        wifiConnector.connect(scanResults.get(position).SSID, password, WifiConnector.isSaved(context, scanResults.get(position).SSID));
                    } else {
                        //没有保存的密码时弹出密码输入框
                        final WifiPasswprdDialog dialog = new WifiPasswprdDialog(scanResults.get(position).SSID, "", 1);
                        dialog.setSubmitListener(new WifiPasswprdDialog.PasswordListener() {
                            @Override
                            public void onSubmit(String SSID, final String password) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                DebugLog.debug("test---------SSID-->" + SSID);
                                // Connects with the SSID the dialog returns, while the saved check
                                // still uses the SSID at the bound position.
                                wifiConnector.connect(SSID, password, WifiConnector.isSaved(context, scanResults.get(position).SSID));
                            }
                        });

                        // The dialog needs a FragmentManager, so it appears only when the context
                        // is a MainActivity or a MainAct; any other context shows nothing.
                        if (context instanceof MainActivity) {
                            dialog.show(((MainActivity) context).getSupportFragmentManager(), "wifi_password");
                        }
                        if (context instanceof MainAct) {
                            dialog.show(((MainAct) context).getSupportFragmentManager(), "wifi_password");
                        }
                    }

                } else {
                    ToastUtils.makeText(context, "请先打开WIFI，并点击右上角按钮刷新列表！", Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the RecyclerView give the item its
        // layout manager's params, which applyItemLayout then casts.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
    }

    /**
     * Empties the list in place, so getItemCount drops to 0 and the caller's list is emptied as
     * well.
     */
    public void clearList() {
        if (this.scanResults != null) {
            this.scanResults.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Finds each row view once in item_wifi, so binding does no lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView lockIcon;
        public TextView ssidText;
        public ImageView signalIcon;
        public TextView connectedText;
        public TextView successRateText;
        public TextView unlockText;
        public View itemDivider;

        public MyHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_root);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            ssidText = itemView.findViewById(R.id.tv_name);
            signalIcon = itemView.findViewById(R.id.iv_signal);
            connectedText = itemView.findViewById(R.id.tv_connected);
            itemDivider = itemView.findViewById(R.id.item_divider);
            unlockText = itemView.findViewById(R.id.tv_unlock);
            successRateText = itemView.findViewById(R.id.tv_connect_success_rate);
        }
    }

    /**
     * Every row gets 68dp and a span of 2 columns; position is not used.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        //高度
        lp.height = DensityUtil.dp2px(context, 68.0);
        //占用列数
        lp.span = 2;

        // Setting the params back makes the item lay out again with the new height and span.
        itemView.setLayoutParams(lp);
    }

}
