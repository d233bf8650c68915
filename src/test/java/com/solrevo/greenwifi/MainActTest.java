/*
 * Robolectric tests of MainAct. They cover tab switching and the per-day open record, the timing
 * of the first home-key broadcast, throttled active reports to a local ReportServer,
 * ReportSender's callbacks, and how a doaction extra is handled in the foreground versus the
 * background. The tests share state through SpUtil preferences and static fields such as
 * ConfigValues.homeKeyRecorded, so a test that depends on one resets it first. Every test that
 * starts a ReportServer stops it in finally, so the next test can start one again.
 */
package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.rallemex.uic.storage.SpUtil;
import com.solrevo.greenwifi.global.ConfigValues;
import com.solrevo.greenwifi.report.ReportSender;
import com.solrevo.greenwifi.ui.channel.CpuJwAnimActivity;
import com.solrevo.greenwifi.ui.channel.MainAct;
import com.solrevo.greenwifi.ui.channel.NotFirstSplashActivity;
import com.solrevo.greenwifi.ui.fragment.FreeWifiFrament;
import com.solrevo.greenwifi.ui.fragment.MyFragment;
import com.solrevo.greenwifi.utils.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /**
     * Counts the received lines that contain "kind":"<kind>" as plain text, so the match depends
     * on the sender writing no spaces around the colon.
     */
    private static long count(ReportServer server, String kind) {
        return server.received().stream().filter(l -> l.contains("\"kind\":\"" + kind + "\"")).count();
    }

    @Test
    public void tabsShowTheirFragmentsAndTheDayIsRecordedOnce() {
        // setup() runs create, start, postCreate, resume and visible in order.
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        // Idling commits the fragment transactions MainAct posted, so the container holds its
        // first fragment before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof FreeWifiFrament);

        // Selecting the second tab should swap the fragment in the container. The idle lets that
        // transaction commit before the assertion.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof MyFragment);
        View tab = tabs.getTabAt(1).getCustomView();
        // The selected tab is expected to show its Lottie view and hide its static icon, while the
        // unselected first tab keeps its icon.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lottie_modify_Lav).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.mTabMainIconIV).getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.mTabMainIconIV).getVisibility());
        // The root background must be a plain ColorDrawable, or the cast fails. Its colour should
        // follow the selected tab.
        assertEquals(main.getResources().getColor(R.color.tab_bg_mine),
                ((ColorDrawable) main.findViewById(R.id.ll_main_root).getBackground()).getColor());

        // A second resume of the same activity must not count the day again, so the counter stays
        // at 1.
        controller.pause().resume();
        assertEquals(1, SpUtil.get(main, "sp_openapp_day_count", 0));
        // The key is today's date plus "-open_app", so this check depends on the clock only
        // through DateFormatter.
        assertTrue((boolean) SpUtil.get(main, DateFormatter.format(DateFormatter.DateFormatType.ONLY_DAY) + "-open_app", false));
    }

    @Test
    public void onlyTheFirstHomePressIsTimed() {
        // Reset because the flag is static and may carry over from an earlier test in the same
        // run.
        ConfigValues.homeKeyRecorded = false;
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The system broadcast for closing dialogs, carrying the "homekey" reason that MainAct's
        // receiver is expected to react to.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        main.sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();
        long first = (long) SpUtil.get(main, "sp_gohome_cur_timestamp", 0L);
        assertNotEquals(0L, first);
        // Overwritten with 1, so a second timing would show up as a change. The assertion below
        // expects the 1 to stay.
        SpUtil.put(main, "sp_gohome_cur_timestamp", 1L);
        main.sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1L, SpUtil.get(main, "sp_gohome_cur_timestamp", 0L));
    }

    @Test
    public void reportsTheHomePageAndAtMostOneActiveReportAMinute() throws Exception {
        ReportServer server = new ReportServer(8765);
        server.start();
        try {
            Robolectric.buildActivity(MainAct.class).setup();
            // Two setups in a row must give only one active report, because the second falls
            // inside the one-minute window.
            Robolectric.buildActivity(MainAct.class).setup();
            // Real-time idling gives the reporting thread time to reach the server.
            TestSupport.idleFor(1000);
            assertEquals(1, count(server, "active"));
            assertTrue(server.received().toString().contains("\"name\":\"home_page\""));

            // Moves the last report time 61 s into the past, just beyond the minute, so the third
            // setup reports again. The throwaway Activity is built only for its application
            // context.
            SpUtil.put(Robolectric.buildActivity(Activity.class).get().getApplicationContext(),
                    "service_report_active", System.currentTimeMillis() - 61 * 1000);
            Robolectric.buildActivity(MainAct.class).setup();
            TestSupport.idleFor(1000);
            assertEquals(2, count(server, "active"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void reportCallbackHearsTheOutcome() throws Exception {
        // Index 0 records success and index 1 records failure. An array is used because the
        // anonymous class can only capture effectively final locals.
        boolean[] outcome = new boolean[2];
        ReportSender.ReportCallback callback = new ReportSender.ReportCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = true;
            }

            @Override
            public void onFail() {
                outcome[1] = true;
            }
        };
        Context app = Robolectric.buildActivity(Activity.class).get().getApplicationContext();
        // With no server running, the send should call onFail and never onSuccess.
        ReportSender.sendActive(app, "2", callback);
        TestSupport.idleFor(1000);
        assertTrue("no server: fail", outcome[1] && !outcome[0]);

        ReportServer server = new ReportServer(8765);
        server.start();
        try {
            ReportSender.sendActive(app, "2", callback);
            TestSupport.idleFor(1000);
            // outcome[1] is still true from the first send, so only outcome[0] shows the second
            // outcome.
            assertTrue(outcome[0]);
        } finally {
            server.stop();
        }
    }

    @Test
    public void doactionFromOutsideShowsTheSplashThenItsScreen() throws Exception {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        Intent junk = new Intent(main, MainAct.class).putExtra("doaction", "junk_cleanup");

        // in the foreground nothing happens
        controller.newIntent(junk);
        // getNextStartedActivity also removes what it returns; null means nothing was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        // A single process record for the app at IMPORTANCE_CACHED makes ActivityManager queries
        // see the app as backgrounded.
        ActivityManager.RunningAppProcessInfo background =
                new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 0, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(background));
        controller.newIntent(junk);
        // In the background the same intent should start NotFirstSplashActivity for a result, with
        // request code 2000.
        ShadowActivity.IntentForResult splash = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NotFirstSplashActivity.class.getName(), splash.intent.getComponent().getClassName());
        assertEquals(2000, splash.requestCode);

        // Returns RESULT_OK as if the splash had finished. The 400 ms lets the posted work select
        // the tab and start the next screen.
        shadowOf(main).receiveResult(splash.intent, Activity.RESULT_OK, null);
        TestSupport.idleFor(400);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.mTabLayout)).getSelectedTabPosition());
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // junk_cleanup should lead to CpuJwAnimActivity with type 3 and request code 666.
        // ScreensTest opens the junk cleanup animation with the same type 3.
        assertEquals(CpuJwAnimActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(3, next.intent.getIntExtra("type", -1));
        assertEquals(666, next.requestCode);
    }
}
