/*
 * Shows a launch screen whose progress bar is filled by a background worker, then opens the next
 * screen. A worker thread started through startProgressRunnable counts the shared progress field
 * upward and sends each value to progressHandler. The handler draws each value on the main thread
 * and calls navigateToMain once 99 is reached. The running flag is the shared stop switch:
 * stopProgress clears it so the worker stops sending, and resumeProgress sets it again and starts
 * a new worker from where the last one stopped. On a first open, the user agreement dialog pauses
 * the bar until the user accepts or leaves.
 */
package com.solrevo.greenwifi.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import applog.LogUtil;

import butterknife.BindView;

import com.rallemex.uic.storage.SpUtil;
import com.rallemex.uic.view.SaundSeekBar;
import com.solrevo.greenwifi.MainApp;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.report.ReportSender;
import com.solrevo.greenwifi.ui.base.IBaseActivity;
import com.solrevo.greenwifi.ui.channel.MainAct;
import com.solrevo.greenwifi.ui.fragment.dialog.ActionListener;
import com.solrevo.greenwifi.ui.fragment.dialog.LinkListener;
import com.solrevo.greenwifi.ui.fragment.dialog.UserAgreementDialog;
import com.solrevo.greenwifi.utils.AppStateUtil;
import com.solrevo.greenwifi.utils.BuglyInitializer;
import com.solrevo.greenwifi.utils.ConfigUtil;

import java.util.Random;

public class SplashAct extends IBaseActivity {

    /**
     * Next value the worker sends. The worker increments it, and resumeProgress reads it to
     * restart counting from the same point.
     */
    private int progress = 5;
    /**
     * First loop index for the worker. With the defaults the loop runs i = 6..100, which is 95
     * passes sending 5 through 99.
     */
    private int startProgress= 6;
    private boolean running = true;
    private int speedMode = 1;//1: 慢，2 快

    @BindView(R.id.pb_lottie_progress)
    SaundSeekBar mSaundSeekBar;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;

    private Message progressMessage;
    private boolean navigated = false;

    /**
     * Created on the thread that builds the activity, so handleMessage runs there, and the
     * progress value travels in msg.what. Values above 99 are clamped, so 99 is the value that
     * ends the splash.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after stopProgress or onDestroy are dropped here, so a paused
            // or destroyed screen neither redraws nor navigates.
            if (running) {
                if (msg.what >= 99) {
                    msg.what = 99;
                }
                mSaundSeekBar.setProgress(msg.what);
                if (msg.what >= 99) {
                    navigateToMain();
                }
            }
        }
    };

    Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            navigateToMain();
        }
    };

    Runnable startProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run starts a new thread. progressTask returns at once if running is false at
            // that moment.
            new Thread(progressTask).start();
        }
    };

    /**
     * Runs off the main thread and only sends values; the handler does every view update. It keeps
     * its own reference to the handler, which onDestroy clears.
     */
    Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            Handler handler = progressHandler;
            if (running && handler != null) {
                progressMessage = handler.obtainMessage();
                try {
                    // The loop ends at index 100, so it sends exactly 101 - startProgress values.
                    // Because resumeProgress sets startProgress to progress + 1, the last value
                    // sent is always 99.
                    for (int i = startProgress; i <= 100; i++) {
                        // Once running turns false, the loop keeps iterating without sending or
                        // sleeping, so the thread ends almost at once.
                        if (running) {
                            progressMessage.what = progress++;
                            handler.sendEmptyMessage(progressMessage.what);
                            // In slow mode, i = 6..45 take 20 ms each (0.8 s), i = 46 and 47 pause
                            // 1 s each, and i = 48..100 take 100 ms each (5.3 s), about 8.1 s in
                            // all. In fast mode a full run is 95 × 60 ms = 5.7 s.
                            if (speedMode == 1) {
                                if (i < 46) {
                                    //开始的启动 加载前面的进度
                                    Thread.sleep(20);
                                } else if (i < 48) {
                                    //中段停顿
                                    Thread.sleep(1000);
                                } else {
                                    //正常速度
                                    Thread.sleep(100);
                                }
                            } else {
                                //快速
                                Thread.sleep(60);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop early, with progress below 99, so this worker
                    // triggers no navigation.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void initBugly() {
        // Initializes crash reporting only in the main or remote process, and only while the
        // first-install flag is still set. onConfirm relies on calling this before it writes
        // false.
        if (AppStateUtil.isMainProcess(MainApp.instance.getAppContext()) || AppStateUtil.isRemoteProcess(MainApp.instance.getAppContext())) {
            boolean firstInsall = (boolean) SpUtil.get(MainApp.instance.getAppContext(), "sp_baseinfo_file", "first_install_app", true);
            if (firstInsall) {
                try {
                    BuglyInitializer.init(MainApp.instance.getAppContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("test---->MainProcessInitializer initbugly error");
                }
            }
        }
    }

    private boolean isFirstOpen() {
        // The flag defaults to true when it was never written, so a fresh install counts as a
        // first open until onConfirm stores false.
        boolean isFirst = (boolean) SpUtil.get(SplashAct.this, "sp_baseinfo_file", "first_install_app", true);
        LogUtil.log("test---isFirstOpen->"+isFirst);
        return isFirst;
    }

    /**
     * synchronized together with the navigated flag makes this one-shot: any later call, from the
     * handler or from navigateRunnable, does nothing.
     */
    private synchronized void navigateToMain() {
        if (!navigated) {
            navigated = true;
            boolean switchFlag = ConfigUtil.isSwitchOn();
            // When the config switch is on, MainAct opens with a "fromAct" = "splash" extra; when
            // it is off, MainActivity opens with no extras. Either way the splash then finishes.
            if (switchFlag) {
                Bundle args = new Bundle();
                args.putString("fromAct", "splash");
                openActivity(MainAct.class, args);
            } else {
                openActivity(MainActivity.class, null);
            }
            finish();
        }
    }

    private void showUserAgreement() {
        //用户协议
        //停止进度条
        stopProgress();
        //改为用户协议的疑问条
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.show(getSupportFragmentManager(), "ensure");
        dialog.setActionListener(new ActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // This must run before the flag is written false, because initBugly only acts
                // while the flag is still true.
                initBugly();
                SpUtil.put(SplashAct.this, "sp_baseinfo_file", "first_install_app", false);
                //继续进度
                resumeProgress();
            }

            @Override
            public void onCancel() {
                // Leaving finishes the splash with the bar stopped and the flag unchanged, so the
                // dialog shows again on the next launch.
                dialog.dismiss();
                //退出APP
                finish();
            }
        });

        dialog.setLinkListener(new LinkListener() {
            @Override
            public void onPrivacyPolicyClick() {
                // Neither link handler dismisses the dialog; the policy screens open on top of it.
                openActivity(PrivatePolicyAct.class, null);
            }

            @Override
            public void onUserAgreementClick() {
                openActivity(UserAgreementAct.class, null);
            }
        });
    }

    private void startProgressDelayed(){
        rl_progress.setVisibility(View.VISIBLE);
        // The delayed start is posted on progressHandler, so removeCallbacks on that handler can
        // cancel it.
        progressHandler.postDelayed(startProgressRunnable, 1500);
    }

    private void resumeProgress() {
        if (rl_progress != null) {
            rl_progress.setVisibility(View.VISIBLE);
        }
        // After a full run progress is 100, because the worker's last progress++ follows sending
        // 99, so a finished bar is never restarted. For example, a bar paused at progress 30 gets
        // startProgress 31 and a worker that sends 30 to 99.
        if (progressHandler != null && progress <= 99) {
            running = true;
            startProgress = progress + 1;
            // Every resumed run, including the normal non-first open, uses the fast 60 ms pace
            // whatever mode initViews picked.
            speedMode = 2;
            // It takes the place of the delayed start, so one worker fills the bar.
            progressHandler.removeCallbacks(startProgressRunnable);
            progressHandler.post(startProgressRunnable);
        }
    }

    private void stopProgress() {
        running = false;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        postInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping first means a worker still running sends nothing more, and any message already
        // queued is dropped by the running check.
        stopProgress();
        if (progressHandler != null) {
            progressHandler.removeCallbacks(startProgressRunnable);
            progressHandler.removeCallbacks(navigateRunnable);
            progressHandler = null;
        }
    }

    @Override
    protected void initData() {
        //延时启动进度
        startProgressDelayed();
        // The delayed start is already posted. On a first open, stopProgress makes that delayed
        // run exit at once while the dialog is showing; resumeProgress takes its place.
        if (isFirstOpen()) {
            showUserAgreement();
        } else {
            resumeProgress();
            // The launch report is sent only on non-first opens.
            ReportSender.send(SplashAct.this, "launch_page", "", "");
        }
    }

    @Override
    protected void initListeners() {
        // Returning true consumes every touch, so the user cannot drag the bar.
        mSaundSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //屏蔽监听
                return true;
            }
        });
    }

    @Override
    protected void initViews() {
        Random r = new Random();
        //0-9 => 0-5为慢速，6-9为快速
        if (r.nextInt(10) < 6) {
            speedMode = 1;
        } else {
            speedMode = 2;
        }
        // A maximum of 100 with the initial value 5 shows the bar partly filled before any worker
        // runs.
        mSaundSeekBar.setMax(100);
        mSaundSeekBar.setProgress(progress);
    }
}
