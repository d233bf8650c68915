/*
 * Shows a non-cancelable dialog that fills a progress bar from 0 to 100 while naming the network
 * being unlocked. The constructor builds a main-thread handler and a runnable. startProgress posts
 * the runnable while progress is at most 99, and each run adds one and schedules startProgress
 * again, so the two call each other until progress reaches 100. The network name comes from the
 * arguments, so the name constructor must be used.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rallemex.uic.base.BaseDialogFragment;
import com.rallemex.uic.view.SaundSeekBar;
import com.solrevo.greenwifi.R;

import java.util.Random;

public class FreewifiUnlockDialog extends BaseDialogFragment {

    SaundSeekBar progressBar;
    private int progress;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private String wifiName;

    public FreewifiUnlockDialog() {
        handler = new Handler(Looper.getMainLooper());
        // One step every 50 ms, so a full bar takes the 5 seconds the text promises at least.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                progress++;
                progressBar.setProgress(progress);
                handler.postDelayed(FreewifiUnlockDialog.this::startProgress, 50);
            }
        };
    }

    /**
     * The name is kept in the arguments, so a dialog that the system recreates has it too.
     */
    public FreewifiUnlockDialog(String wifiName) {
        this();
        Bundle args = new Bundle();
        args.putString("wifiName", wifiName);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }
    Runnable progressRunnable;
    private void startProgress(){

        if(handler!=null) {
            // Progress 99 still posts, giving the last step to 100; at 100 the chain stops.
            if (progress <= 99) {
                handler.post(progressRunnable);
            }
        }
    }

    @Override
    protected void initView(View view) {
        wifiName = getArguments().getString("wifiName");
        TextView unlockText = view.findViewById(R.id.unlock_title);
        unlockText.setText("正在解锁"+wifiName);

        Random random = new Random();

        // Random upper bound from 30 to 59 seconds; for example, nextInt giving 12 makes the text
        // read 5-42 seconds. The bar ignores this bound and moves at its fixed step time.
        int max = random.nextInt(30)+30;

        TextView unlocktimeText = view.findViewById(R.id.unlocktime);
        unlocktimeText.setText("大约需要5-"+max+"秒");

        progressBar = view.findViewById(R.id.progress);

        progressBar.setMax(100);
        // Restores the current count, so a rebuilt view continues from where the counter stood.
        progressBar.setProgress(progress);

        // The progress bar only displays progress; touches are swallowed
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        startProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_freewifi_unlock;
    }
}
