/*
 * Runs one of four optimisation screens, chosen by the type that parseIntent reads from the
 * intent. initViews sets the title, hint and Lottie animation for that type. For junk cleanup with
 * no stored size, it also starts a background size scan. When the animation ends, the hint
 * switches to a result. For junk cleanup the size is shown by whichever of the scan message and
 * the animation end comes last. Back navigation is blocked until the animation ends. Closing the
 * native ad dialog leads to a guide dialog for the first function not yet used today, shown at
 * once or after a delay that is kept across stop and start.
 */
package com.solrevo.greenwifi.ui.channel;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.rallemex.uic.anim.LottieLoader;
import com.rallemex.uic.prefs.PrefsUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.global.SplashFlags;
import com.solrevo.greenwifi.ui.base.NativeAndInterAdBaseActivity;
import com.solrevo.greenwifi.ui.fragment.dialog.CpNativeDialog;
import com.solrevo.greenwifi.utils.ConfigUtil;
import com.solrevo.greenwifi.utils.DateFormatter;
import com.solrevo.greenwifi.utils.JunkSizeUtil;

public class CpuJwAnimActivity extends NativeAndInterAdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lt_anim)
    LottieAnimationView lt_anim;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * Posts the delayed guide on the main thread; onStop removes it through this same instance.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * animationDone gates back navigation and the guide; scanDone records that the background junk
     * scan has delivered its result.
     */
    private boolean animationDone = false;
    private boolean scanDone = false;
    ///0-cpu降温，1-手机加速，2-电量优化，3-垃圾清理
    private int type;

    /**
     * Handler() binds to the looper of the thread creating the activity, so tv_hint is changed on
     * the UI thread. what 0 means the scan finished; the text is set here only if the animation
     * already ended, otherwise onAnimationEnd sets it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                scanDone = true;
                if (animationDone) {
                    tv_hint.setText("已清理 " + JunkSizeUtil.formatSize(JunkSizeUtil.junkSize));
                }
            }
        }
    };

    @Override
    protected void initViews() {
        if (type == 0) {
            tv_title.setText("CPU降温");
            tv_hint.setText("降温中...");
            LottieLoader.load(this, lt_anim, "lottie/freewifi_cpu_jw.json");
        } else if (type == 1) {
            tv_title.setText("手机加速");
            tv_hint.setText("加速中...");
            LottieLoader.load(this, lt_anim, "lottie/freewifi_phone_speedup.json");
        } else if (type == 2) {
            tv_title.setText("电量优化");
            tv_hint.setText("优化中...");
            LottieLoader.load(this, lt_anim, "lottie/freewifi_battery_major.json");
        } else if (type == 3) {
            tv_title.setText("垃圾清理");
            tv_hint.setText("清理中...");
            LottieLoader.load(this, lt_anim, "lottie/freewifi_junk_cleanup.json");
            // A nonzero size left in the shared static from an earlier scan is reused; only a zero
            // size starts a new scan.
            if (JunkSizeUtil.junkSize == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The three scans run off the UI thread; the sum is stored in the shared
                        // static before the message is sent, so the handler reads the new value.
                        JunkSizeUtil.junkSize = JunkSizeUtil.scanCacheSize(CpuJwAnimActivity.this)
                                + JunkSizeUtil.scanApkSize(CpuJwAnimActivity.this)
                                + JunkSizeUtil.scanTempSize(CpuJwAnimActivity.this);
                        Message message = new Message();
                        message.what = 0;
                        messageHandler.sendMessage(message);
                    }
                }).start();
            }
        }
        nativeDialog = new CpNativeDialog(this);
        nativeDialog.setCloseListener(new CpNativeDialog.CloseListener() {
            @Override
            public void onClosed() {
                // If the animation has finished, the guide shows now; otherwise it is marked
                // pending and retried after 3 seconds.
                if (animationDone) {
                    showFuncGuideDialog();
                } else {
                    guidePending = true;
                    //3秒后若标记仍未被清除，就去弹新的引导框
                    mainHandler.postDelayed(guideRunnable, 3000);
                }
            }
        });
    }

    /**
     * Shows the guide still owed. While the screen is stopped it waits: onStart posts it again.
     */
    private Runnable guideRunnable = new Runnable() {
        @Override
        public void run() {
            // The fragment manager rejects showing a dialog after state was saved; guidePending
            // then stays true so onStart posts it again. Clearing the flag first makes any second
            // posted copy do nothing.
            if (guidePending && !getSupportFragmentManager().isStateSaved()) {
                guidePending = false;
                showFuncGuideDialog();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Re-posts a guide that was still pending when the screen stopped, again with the 3 second
        // delay.
        if (guidePending) {
            mainHandler.postDelayed(guideRunnable, 3000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the callback keeps a queued guide from running while the screen is not visible.
        mainHandler.removeCallbacks(guideRunnable);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the extra is absent, so a bundle without a type opens the
                // CPU screen.
                type = bundle.getInt("type");
                // The key is today's date, then func_guide_index, then the type, e.g. type 2 gives
                // <day>func_guide_index2; it marks this function as used today so
                // showFuncGuideDialog skips it.
                PrefsUtil.put(this, DateFormatter.format(DateFormatter.DateFormatType.ONLY_DAY) + "func_guide_index" + type, true);
            }
        }
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon does nothing until the animation ends; skipSplash is set before
                // finishing.
                if (animationDone) {
                    SplashFlags.skipSplash = true;
                    finish();
                }
            }
        });
        lt_anim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set first so the scan handler, the back key and the dialog close listener see
                // that the animation ended.
                animationDone = true;
                if (type == 0) {
                    tv_hint.setText("手机降温成功");
                } else if (type == 1) {
                    tv_hint.setText("手机加速成功");
                } else if (type == 2) {
                    tv_hint.setText("电量优化成功");
                } else if (type == 3) {
                    // The size is shown only once it is known: a stored nonzero size or a finished
                    // scan, even one that found 0. Otherwise the scan handler sets the text later.
                    if (JunkSizeUtil.junkSize > 0 || scanDone) {
                        tv_hint.setText("已清理 " + JunkSizeUtil.formatSize(JunkSizeUtil.junkSize));
                    }
                }
                //显示广告
                if (ConfigUtil.isAdEnabled()) {
                    // With ads enabled, the ad container takes the animation view's place.
                    ad_container.setVisibility(View.VISIBLE);
                    lt_anim.setVisibility(View.GONE);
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
    protected void initAd() {
        ConfigUtil.isAdEnabled();
    }

    private void showFuncGuideDialog() {
        // Finds the first index from 0 to 6 not flagged today; with all seven flagged it stays -1.
        int index = -1;
        for (int i = 0; i < 7; i++) {
            boolean hasFuncGuideShown = (boolean) PrefsUtil.get(this, DateFormatter.format(DateFormatter.DateFormatType.ONLY_DAY) + "func_guide_index" + i, false);
            if (!hasFuncGuideShown) {
                index = i;
                break;
            }
        }

        // Maps index 0 to guide 0, 1 and 5 to 1, 2 to 2, and 3 and 6 to 3. For example, flags set
        // for 0 and 1 give index 2 and the battery guide. Index 4 or -1 shows no dialog.
        FuncGuideActivity dialog = null;
        if (index == 0) {
            dialog = new FuncGuideActivity(0);
        } else if (index == 1 || index == 5) {
            dialog = new FuncGuideActivity(1);
        } else if (index == 2) {
            dialog = new FuncGuideActivity(2);
        } else if (index == 3 || index == 6) {
            dialog = new FuncGuideActivity(3);
        }

        if (dialog != null) {
            dialog.show(getSupportFragmentManager(), "func_guide_dialog");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_jw_anim;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the animation runs, returning false without calling super keeps the back key
            // from the default handling, so the screen stays open.
            if (!animationDone) {
                return false;
            }
            SplashFlags.skipSplash = true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
