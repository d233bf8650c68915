/*
 * Hosts the app's tabbed home screen. initViews builds one tab per fragment from TabHelper, and
 * each tab selection swaps the matching fragment into the main container and restyles every tab.
 * When a new intent arrives and ForegroundChecker.check returns false, a "doaction" extra is saved
 * in pendingAction and a splash activity is started with request 2000. An OK result selects tab 1
 * and, 300 ms later, opens the screen for that action with request code 666. A home-key receiver
 * held from onResume to onDestroy records the first home press, launches from outside the splash
 * are reported at most once a minute, and Back sends the user to the launcher instead of closing
 * this screen.
 */
package com.solrevo.greenwifi.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.common.log.util.Logger;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.rallemex.uic.anim.LottieUtil;
import com.rallemex.uic.config.entity.NomalConfig;
import com.rallemex.uic.storage.FlagUtil;
import com.rallemex.uic.storage.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.global.ConfigValues;
import com.solrevo.greenwifi.global.SplashFlags;
import com.solrevo.greenwifi.report.ReportSender;
import com.solrevo.greenwifi.report.ReportSender.ReportCallback;
import com.solrevo.greenwifi.ui.TabHelper;
import com.solrevo.greenwifi.ui.WifiSpeedupActivity;
import com.solrevo.greenwifi.ui.base.IBaseActivity;
import com.solrevo.greenwifi.utils.AppStateUtil;
import com.solrevo.greenwifi.utils.ConfigUtil;
import com.solrevo.greenwifi.utils.DateFormatter;
import com.solrevo.greenwifi.utils.ForegroundChecker;
import com.umeng.analytics.MobclickAgent;

public class MainAct extends IBaseActivity {
    /**
     * Main-thread handler that delays feature launches after a splash result. A posted runnable
     * can still run after onDestroy, so each one rechecks the inherited isActive flag.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.ll_main_root)
    LinearLayout ll_main_root;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Created in onResume only while null and never reset, so one activity instance registers at
     * most one receiver.
     */
    private HomeKeyReceiver homeKeyReceiver;
    private Fragment[] fragments;
    /**
     * Carries the action name from onNewIntent to onActivityResult across the splash round trip.
     * The empty default matches no branch there.
     */
    private String pendingAction = "";
    public boolean isPageActive;

    /**
     * Treats a system-dialog close broadcast whose "reason" extra is "homekey" as a home press.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The registered filter admits only this action. The reason is compared
            // constant-first, so a missing extra gives false instead of a NullPointerException.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    // The static ConfigValues.homeKeyRecorded flag lets only the first home press
                    // seen while it is false write the timestamp. ConfigUtil.onHomePressed below
                    // runs on every home press.
                    if (!ConfigValues.homeKeyRecorded) {
                        long time = System.currentTimeMillis();
                        SpUtil.put(MainAct.this, "sp_gohome_cur_timestamp", time);
                        Logger.log("test-------last_gohome_time-->" + time);
                        ConfigValues.homeKeyRecorded = true;
                    }
                    ConfigUtil.onHomePressed();
                    Logger.log("test-------go home-->true");

                }
            }
        }
    }

    /**
     * Swallows any exception, including the IllegalArgumentException Android throws when the
     * receiver is not currently registered.
     */
    private void unregisterHomeKeyReceiver(Context context) {
        try {
            if (null != homeKeyReceiver) {
                context.unregisterReceiver(homeKeyReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an active report at most once per 60 000 ms. The stored time defaults to 0, so the
     * first call always passes. A call 30 s after the last send gives elapsed 30 000 and is
     * skipped.
     */
    private void reportActiveStats() {
        long last_time = (long) SpUtil.get(this, "service_report_active", 0l);
        long elapsed = System.currentTimeMillis() - last_time;
        if (elapsed > 60 * 1000) {
            // The new time is saved before sending, whatever the callbacks report, so a failed
            // send still starts a fresh 60 s window.
            SpUtil.put(this, "service_report_active", System.currentTimeMillis());
            // The report type is "1" when sp_first_open_app is "1" or absent and "2" for any other
            // stored value. Both callbacks ignore the outcome.
            String first_flag = (String) SpUtil.get(this, "sp_first_open_app", "1");
            if (first_flag.equals("1")) {
                ReportSender.sendActive(this, "1", new ReportCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                ReportSender.sendActive(this, "2", new ReportCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    /**
     * homeKeyReceiver is assigned before registerReceiver, so it is non-null even when
     * registration throws and the exception is swallowed.
     */
    private void registerHomeKeyReceiver(Context context) {
        try {
            homeKeyReceiver = new HomeKeyReceiver();
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(homeKeyReceiver, homeFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Reads detail entries 1 to 3 of the activity config "10020"; entry 0 is never read. Each
        // index is copied only when the list is long enough, so a list of size 3 sets detailNum1
        // and detailNum2 and leaves detailNum3 unchanged.
        NomalConfig.DataBean.ActivityBean mConfig_10020 = ConfigUtil.getActivityConfig("10020");
        if (null != mConfig_10020 && null != mConfig_10020.getDetail()) {
            if (mConfig_10020.getDetail().size() > 1)
                ConfigValues.detailNum1 = mConfig_10020.getDetail().get(1).getNum();
            if (mConfig_10020.getDetail().size() > 2)
                ConfigValues.detailNum2 = mConfig_10020.getDetail().get(2).getNum();
            if (mConfig_10020.getDetail().size() > 3)
                ConfigValues.detailNum3 = mConfig_10020.getDetail().get(3).getNum();
        }

        ReportSender.sendPageEvent(this, "home_page", "1", "");
        // The analytics call is wrapped so that a failure there cannot abort initData after the
        // page event has been sent.
        try {
            MobclickAgent.onEvent(this, "app_start_main_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // fragments sets the tab count below, and showTabFragment indexes it by tab position, so
        // it must hold one fragment per tab.
        fragments = TabHelper.getFragments();

        // Replaces the reference bound through @BindView with a fresh lookup of the same ID.
        mTabLayout = findViewById(R.id.mTabLayout);

        // The listener is attached before any tab exists. TabLayout selects the first tab added,
        // so onTabSelected already runs for position 0 inside the loop below, and fragment 0 is
        // shown at launch.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabSelected");
                showTabFragment(tab.getPosition());
                // Every tab's custom view must contain these three views. The TabHelper arrays
                // need an entry for each tab index, or this loop throws.
                for (int ii = 0; ii < mTabLayout.getTabCount(); ii++) {

                    View contentView = mTabLayout.getTabAt(ii).getCustomView();
                    ImageView mTabMainIconIV = contentView.findViewById(R.id.mTabMainIconIV);
                    TextView mTabMainNameTV = contentView.findViewById(R.id.mTabMainNameTV);
                    LottieAnimationView modifyLav = contentView.findViewById(R.id.lottie_modify_Lav);

                    // Only the selected tab plays its Lottie asset and recolours the root
                    // background. Unselected tabs go back to their static icon and normal text
                    // colour, and the background keeps the selected tab's colour until another tab
                    // is chosen.
                    if (ii == tab.getPosition()) {
                        mTabMainIconIV.setVisibility(View.GONE);
                        modifyLav.setVisibility(View.VISIBLE);
                        LottieUtil.play(MainAct.this, modifyLav, TabHelper.tabLottieAssets[ii]);
                        mTabMainNameTV.setTextColor(getResources().getColor(R.color.app_item_selected));
                        ll_main_root.setBackgroundColor(getResources().getColor(TabHelper.tabBgColors[ii]));
                    } else {
                        mTabMainIconIV.setVisibility(View.VISIBLE);
                        modifyLav.setVisibility(View.GONE);
                        mTabMainIconIV.setImageResource(TabHelper.tabIcons[ii]);
                        mTabMainNameTV.setTextColor(getResources().getColor(R.color.item_bg_normal));
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabUnselected");
                // TabLayout reports the previous tab as unselected before the new one is selected,
                // so every tab switch clears this flag.
                isPageActive = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.log("MainAct:onTabReselected");
            }

        });

        // Tabs are added in fragment order, so tab position i shows fragments[i] and uses the
        // TabHelper arrays at index i.
        for (int i = 0; i < fragments.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(TabHelper.getTabView(this, i)));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 10000 and 666 are tested in the else branch of this check, so they are handled
        // only for results other than RESULT_OK. An OK result for request 666 does nothing here.
        if (resultCode == RESULT_OK) {
            // Request 2000 is the splash started in onNewIntent, and pendingAction, saved there,
            // picks the feature to open. Every branch selects tab 1, so at least two tabs must
            // exist, and each branch waits 300 ms before launching.
            if (requestCode == 2000) {
                // Marks the activity active so the delayed launch may run. onDestroy clears the
                // flag, which cancels the launch if the activity goes away within the 300 ms.
                isActive = true;
                if (pendingAction.equals("wifi_speedup")) {
                    mTabLayout.getTabAt(1).select();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                openActivityForResult(WifiSpeedupActivity.class, null , 666);
                            }
                        }
                    }, 300L);
                } else if (pendingAction.equals("junk_cleanup")) {
                    // junk_cleanup, phone_speedup and battery_major all open CpuJwAnimActivity and
                    // differ only in the "type" extra: 3, 1 and 2 respectively.
                    mTabLayout.getTabAt(1).select();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                Intent intent = new Intent(MainAct.this, CpuJwAnimActivity.class);
                                Bundle mData = new Bundle();
                                mData.putInt("type", 3);
                                intent.putExtras(mData);
                                startActivityForResult(intent, 666);
                            }
                        }
                    }, 300L);
                } else if (pendingAction.equals("phone_speedup")) {
                    mTabLayout.getTabAt(1).select();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                Intent intent = new Intent(MainAct.this, CpuJwAnimActivity.class);
                                Bundle mData = new Bundle();
                                mData.putInt("type", 1);
                                intent.putExtras(mData);
                                startActivityForResult(intent, 666);
                            }
                        }
                    }, 300L);
                } else if (pendingAction.equals("battery_major")) {
                    mTabLayout.getTabAt(1).select();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                Intent intent = new Intent(MainAct.this, CpuJwAnimActivity.class);
                                Bundle mData = new Bundle();
                                mData.putInt("type", 2);
                                intent.putExtras(mData);
                                startActivityForResult(intent, 666);
                            }
                        }
                    }, 300L);
                } else if (pendingAction.equals("freewifi_connect")) {


                }
            }
        } else if (requestCode == 10000) {
            Logger.log("test------>", "firstSpeedUp");
        } else if (requestCode == 666) {
           onFlowFinished();
        }
    }


    private void onFlowFinished() {
    }

    /**
     * Clearing isActive stops any launch still queued on uiHandler. The home-key receiver stays
     * registered from the first onResume until this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        unregisterHomeKeyReceiver(this);

    }

    /**
     * Back is consumed and replaced by a launcher intent, so this activity moves behind the home
     * screen instead of finishing. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onPageReady() {
    }

    /**
     * setIntent makes the new intent the one getIntent returns afterwards, including in onStart.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Logger.log("MainAct:", "onNewIntent");
        // The new intent is acted on only when ForegroundChecker.check returns false.
        if (!ForegroundChecker.check(this)) {
            isActive = true;
            if (getIntent() != null && (getIntent().getExtras() != null)) {
                Bundle mData = getIntent().getExtras();
                // A "fromAct" extra other than "splash" takes precedence over any "doaction" and
                // only reports active stats. The "doaction" lookups default to "", so a missing
                // extra matches no branch instead of throwing.
                if (null != mData && null != mData.getString("fromAct")
                        && !mData.getString("fromAct").equals("splash")) {//外部跳转的
                    reportActiveStats();
                    Logger.log("MainAct:", "test------fromAct outsideAct->");
                } else if (null != mData && mData.getString("doaction", "").equals("wifi_speedup")) {
                    pendingAction = "wifi_speedup";
                    // The four speed-up and cleanup actions clear SplashFlags.isFirstSplash before
                    // starting the splash. freewifi_connect and unlock_ad leave it unchanged.
                    SplashFlags.isFirstSplash = false;
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst,2000);
                } else if (null != mData && mData.getString("doaction", "").equals("junk_cleanup")) {
                    pendingAction = "junk_cleanup";
                    SplashFlags.isFirstSplash = false;
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst,2000);
                } else if (null != mData && mData.getString("doaction", "").equals("phone_speedup")) {
                    pendingAction = "phone_speedup";
                    SplashFlags.isFirstSplash = false;
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst,2000);
                } else if (null != mData && mData.getString("doaction", "").equals("battery_major")) {
                    pendingAction = "battery_major";
                    SplashFlags.isFirstSplash = false;
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst, 2000);
                } else if (null != mData && mData.getString("doaction", "").equals("freewifi_connect")) {
                    pendingAction = "freewifi_connect";
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst, 2000);
                } else if (null != mData && mData.getString("doaction", "").equals("unlock_ad")) {
                    // unlock_ad reuses the junk_cleanup follow-up, so after an OK splash result it
                    // opens CpuJwAnimActivity with type 3.
                    pendingAction = "junk_cleanup";
                    Intent intentFirst = new Intent(MainAct.this, NotFirstSplashActivity.class);
                    startActivityForResult(intentFirst, 2000);
                } else {
                    Logger.log("MainAct:", "test------fromAct splash->");
                }
            } else {
                // An intent without extras counts as an outside launch and is reported.
                reportActiveStats();
                Logger.log("test------fromAct outsideAct->");
            }
        }
    }

    /**
     * Applies the fromAct rule of onNewIntent without the foreground check or the doaction
     * handling. It reports when there are no extras or when fromAct is present and not "splash".
     * Extras without fromAct are handled like a splash launch.
     */
    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (null != intent && null != intent.getExtras()) {
            Bundle mData = intent.getExtras();
            if (null != mData && null != mData.getString("fromAct")
                    && !mData.getString("fromAct").equals("splash")) {//外部跳转的
                reportActiveStats();
                Logger.log("MainAct:", "test------fromAct outsideAct->");
            } else {
                Logger.log("MainAct:", "test------fromAct splash->");
            }
        } else {
            reportActiveStats();
            Logger.log("test------fromAct outsideAct->");
        }
    }

    /**
     * Saves the open time and increments the stored open counter. The (Integer) cast expects the
     * counter to be stored as an int, which is what this method writes.
     */
    private void recordDailyOpen() {
        long time = System.currentTimeMillis();
        SpUtil.put(this, "sp_openapp_lastday", time);
        int count = (Integer) SpUtil.get(this, "sp_openapp_day_count", 0);
        count++;
        SpUtil.put(this, "sp_openapp_day_count", count);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == homeKeyReceiver) {
            registerHomeKeyReceiver(this);
        }
        // The daily open record is written only when AppStateUtil reports none for today.
        if (!AppStateUtil.isRecordedToday())
            recordDailyOpen();
        Logger.log("MainAct:", "onResume");
        // On every resume, sets a per-day flag whose key is the ONLY_DAY formatted date followed
        // by "-open_app".
        String nowDay = DateFormatter.format(DateFormatter.DateFormatType.ONLY_DAY) + "-open_app";
        FlagUtil.save(this, nowDay, true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // getIntent may return an intent set later by onNewIntent. After any launch with fromAct
        // "splash", wallpager_show ends up true, and it is written only while it is still false.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && null != bundle.getString("fromAct") && bundle.getString("fromAct").equals("splash")) {
            boolean wallpager_show = (boolean) SpUtil.get(this, "wallpager_show", false);
            if (!wallpager_show) {
                SpUtil.put(this, "wallpager_show", true);
            }
        }
    }

    /**
     * Maps tab positions 0 to 3 onto fragments. Any other position leaves fragment null, so the
     * container keeps its current content. The transaction is committed asynchronously and
     * replaces whatever the container holds.
     */
    private void showTabFragment(int selectedTab) {
        Fragment fragment = null;

        switch (selectedTab) {
            case 0:
                fragment = fragments[0];
                break;

            case 1:
                fragment = fragments[1];
                break;

            case 2:
                fragment = fragments[2];
                break;

            case 3:
                fragment = fragments[3];
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mainContainer, fragment)
                    .commit();
        }
    }
}
