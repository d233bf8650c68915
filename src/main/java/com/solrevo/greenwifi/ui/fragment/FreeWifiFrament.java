/*
 * Builds the list from the WifiManager's cached scan results and refills it in place on create and
 * on each refresh. The adapter gets this fragment and connectHandler. Join outcomes come back as
 * messages, which the handler turns into toasts.
 */
package com.solrevo.greenwifi.ui.fragment;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.adapter.WifiListAdapter;
import com.solrevo.greenwifi.wifi.WifiConnector;
import com.solrevo.greenwifi.wifi.WifiListListener;

import org.lucasr.twowayview.widget.TwoWayView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the Wi-Fi networks around, from the last scan. The refresh control scans again;
 * a tap on a network joins it, and the outcome is shown as a toast.
 */
public class FreeWifiFrament extends Fragment implements WifiListListener {
    /**
     * Refilled in place, never reassigned, so the list handed to WifiListAdapter stays the one
     * being updated.
     */
    private final List<ScanResult> scanResults = new ArrayList<>();
    private WifiListAdapter adapter;
    private WifiManager wifiManager;

    /**
     * Bound to the main looper, so results posted from any thread show their toast on the UI
     * thread.
     */
    private final Handler connectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // No toast is shown once the fragment has left its activity.
            if (getActivity() == null) {
                return;
            }
            // Any what other than MSG_CONNECT_SUCCESS counts as a failure; msg.obj's text goes
            // into the message either way.
            String text = msg.what == WifiConnector.MSG_CONNECT_SUCCESS
                    ? "已连接" + msg.obj : "连接" + msg.obj + "失败";
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    };

    public static FreeWifiFrament newInstance() {
        return new FreeWifiFrament();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_wifi, container, false);
        // Taken from the application context, so the service does not hold on to the activity.
        wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        TwoWayView wifiList = view.findViewById(R.id.wifi_list);
        adapter = new WifiListAdapter(getActivity(), scanResults, this, connectHandler);
        wifiList.setAdapter(adapter);
        view.findViewById(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startScan only asks for a scan, so the refresh right after it shows the previous
                // results; new ones appear on a later refresh.
                wifiManager.startScan();
                showScanResults();
            }
        });
        showScanResults();
        return view;
    }

    private void showScanResults() {
        scanResults.clear();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            scanResults.addAll(results);
        }
        adapter.notifyDataSetChanged();
    }
}
