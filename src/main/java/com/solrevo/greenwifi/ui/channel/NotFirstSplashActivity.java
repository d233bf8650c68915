/*
 * Shows the splash layout, waits one second on a main-looper handler, then sets RESULT_OK and
 * finishes. The handler is emptied in onDestroy, so the delayed finish never runs on a destroyed
 * screen.
 */
package com.solrevo.greenwifi.ui.channel;

import android.os.Handler;
import android.os.Looper;

import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseActivity;

/**
 * The splash shown when the running app is opened again: it shows for a moment, then returns
 * RESULT_OK to the screen that started it.
 */
public class NotFirstSplashActivity extends IBaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post; backing out early leaves the result as
        // RESULT_CANCELED.
        handler.removeCallbacksAndMessages(null);
    }
}
