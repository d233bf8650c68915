/*
 * Plays a WiFi speed-up screen. A main-thread handler reveals four rows one by one and, after a
 * longer delay per row, swaps each row's spinner for a scan icon, while the main Lottie animation
 * is loaded. When that animation ends, the screen shows the done state with a random boost figure
 * and, if the config switch is on, replaces the row list with the ad container. Until then, both
 * the back key and the back button are blocked. The active flag, cleared in onDestroy, keeps
 * pending timed steps from touching views.
 */
package com.solrevo.greenwifi.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.rallemex.uic.util.AnimUtil;
import com.rallemex.uic.util.DensityUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseActivity;
import com.solrevo.greenwifi.ui.fragment.dialog.CpNativeDialog;
import com.solrevo.greenwifi.utils.ConfigUtil;

import java.util.Random;

public class WifiSpeedupActivity extends IBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_speeduping)
    TextView tv_speeduping;

    @BindView(R.id.rl_speedup_finish_signal)
    RelativeLayout rl_speedup_finish_signal;

    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.ll_itme1)
    LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    LinearLayout ll_itme4;

    @BindView(R.id.lt_wifi_speedup)
    LottieAnimationView lt_wifi_speedup;

    @BindView(R.id.lt_wifi_dash1)
    LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    LottieAnimationView lt_wifi_dash3;

    @BindView(R.id.iv_wifi_scan1)
    ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    ImageView iv_wifi_scan4;

    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    SpinKitView spin_kit4;

    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    @BindView(R.id.tv_speedup_result)
    TextView tv_speedup_result;

    /**
     * Bound to the main looper, so every timed step runs on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Cleared in onDestroy. The timed posts are never removed, so each step checks this flag
     * before touching views.
     */
    private boolean active = true;

    /**
     * Set only when the main animation ends. It gates both the back button and the back key.
     */
    private boolean speedupDone = false;

    CpNativeDialog nativeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speedup;
    }

    @Override
    protected void initViews() {

        mainHandler = new Handler(Looper.getMainLooper());

        tv_title.setText("WIFI加速");
        tv_speeduping.setText("加 速 中...");

        // The done marker and the result text stay hidden until onAnimationEnd.
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_speedup_result.setVisibility(View.GONE);

        AnimUtil.loadLottie(this, lt_wifi_speedup, "lottie/freewifi_speedup.json");

        // Rows start gone and dashes start invisible. Invisible dashes keep their layout space, so
        // a row does not shift when its dash appears.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);

        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);

        // The list container fades in over 2 s while its rows are still gone; the rows are
        // revealed from 1.5 s on.
        AnimUtil.fadeIn(ll_item, 2000);

        // In ms: step spaces the steps, duration is the length of each slide or fade.
        int step = 250;
        int duration = 500;

        // Every step below is timed from this post, which fires 1.5 s after initViews. Row n
        // appears at (n-1)·step (0, 250, 500, 750 ms) and its scan ends at 3n·step (750, 1500,
        // 2250, 3000 ms). Each later row therefore scans longer: 750, 1250, 1750 and 2250 ms.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The outer step checks active too, since the 1.5 s post can fire after the
                // activity is destroyed.
                if (active) {
                    ll_itme1.setVisibility(View.VISIBLE);
                    AnimUtil.slideIn(ll_itme1, 0, DensityUtil.dp2px(WifiSpeedupActivity.this, 1), duration);
                    //扫描设备
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                // The scan step fades the icon in, removes the spinner and starts
                                // the row's dash animation.
                                iv_wifi_scan1.setVisibility(View.VISIBLE);
                                AnimUtil.fadeIn(iv_wifi_scan1, duration);

                                spin_kit1.setVisibility(View.GONE);
                                lt_wifi_dash1.setVisibility(View.VISIBLE);
                                AnimUtil.loadLottie(WifiSpeedupActivity.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");

                            }
                        }
                    }, step * 3);

                    // All of these delays count from the outer run, not from one another, because
                    // they are all posted from that run.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme2.setVisibility(View.VISIBLE);
                                AnimUtil.slideIn(ll_itme2, 0, DensityUtil.dp2px(WifiSpeedupActivity.this, 1), duration);
                            }
                        }
                    }, step);
                    //扫描设备
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan2.setVisibility(View.VISIBLE);
                                AnimUtil.fadeIn(iv_wifi_scan2, duration);

                                spin_kit2.setVisibility(View.GONE);
                                lt_wifi_dash2.setVisibility(View.VISIBLE);
                                AnimUtil.loadLottie(WifiSpeedupActivity.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, step * 6);


                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme3.setVisibility(View.VISIBLE);
                                AnimUtil.slideIn(ll_itme3, 0, DensityUtil.dp2px(WifiSpeedupActivity.this, 1), duration);
                            }
                        }
                    }, step * 2);
                    //扫描设备
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan3.setVisibility(View.VISIBLE);
                                AnimUtil.fadeIn(iv_wifi_scan3, duration);

                                spin_kit3.setVisibility(View.GONE);
                                lt_wifi_dash3.setVisibility(View.VISIBLE);
                                AnimUtil.loadLottie(WifiSpeedupActivity.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, step * 9);

                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                ll_itme4.setVisibility(View.VISIBLE);
                                AnimUtil.slideIn(ll_itme4, 0, DensityUtil.dp2px(WifiSpeedupActivity.this, 1), duration);
                            }
                        }
                    }, step * 3);

                    //扫描设备
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                iv_wifi_scan4.setVisibility(View.VISIBLE);
                                AnimUtil.fadeIn(iv_wifi_scan4, duration);

                                // There are only three dash views, so row 4's scan step just shows
                                // the icon and hides the spinner.
                                spin_kit4.setVisibility(View.GONE);
                            }
                        }
                    }, step * 12);

                }
            }
        }, 1000 + 500);
    }

    @Override
    protected void initData() {
        // The result is discarded here; onAnimationEnd calls isSwitchOn again for its own
        // decision.
        ConfigUtil.isSwitchOn();
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does nothing until the speed-up is done.
                if (speedupDone) {
                    finish();
                }
            }
        });

        //监听动画结束时间
        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Marking the run done here unlocks both back routes at the moment the done state
                // appears.
                speedupDone = true;
                tv_speeduping.setText("加 速 完 成");
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_speedup_result.setVisibility(View.VISIBLE);
                Random r = new Random();
                // nextInt(30) returns 0..29, so the shown boost is 50..79; for example, a draw of
                // 17 gives 67.
                int boostPercent = 50 + (r.nextInt(30));
                String resultDesc = String.format(getResources().getString(R.string.wifi_speedup_doming), boostPercent);
                // The percent sign is appended after String.format.
                tv_speedup_result.setText(resultDesc+"%");
                // With the switch on, the ad container takes the row list's place. The dialog is
                // only created here, not shown.
                if (ConfigUtil.isSwitchOn()) {
                    //开关开启时显示广告容器
                    nativeDialog = new CpNativeDialog(WifiSpeedupActivity.this);
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the speed-up is done, the back key is not passed to super, which is what would
        // handle it. Afterwards it gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !speedupDone) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
