/*
 * Robolectric tests of the feature screens: Wi-Fi speed-up, the CPU and junk animations with their
 * ad and guide dialogs, the agreement pages, the return splash, and the Wi-Fi list with its
 * password dialog. The animation tests pause the Choreographer and move time with
 * TestSupport.idleFor, then poll with waitForText, so they take real seconds. The junk test
 * creates files of known sizes so the total shown can be checked exactly. The guide tests rely on
 * the ad dialog closing and a 3 s delay before the next guide appears.
 */
package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrevo.greenwifi.ui.MainActivity;
import com.solrevo.greenwifi.ui.PrivatePolicyAct;
import com.solrevo.greenwifi.ui.UserAgreementAct;
import com.solrevo.greenwifi.ui.WifiSpeedupActivity;
import com.solrevo.greenwifi.ui.channel.CpuJwAnimActivity;
import com.solrevo.greenwifi.ui.channel.JunkCleanupAct;
import com.solrevo.greenwifi.ui.channel.NotFirstSplashActivity;
import com.solrevo.greenwifi.utils.JunkSizeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Checks the text before each 100 ms idle and returns true as soon as it matches exactly, or
     * false once ms has passed. The view must be a TextView, or the cast throws.
     */
    private static boolean waitForText(Activity activity, int id, String text, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            if (text.equals(((TextView) activity.findViewById(id)).getText().toString())) {
                return true;
            }
            TestSupport.idleFor(100);
        }
        return false;
    }

    /**
     * Creates the parent folders, then uses setLength to give the file exactly size bytes without
     * writing any content.
     */
    private static void file(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(size);
        }
    }

    @Test
    public void wifiSpeedupShowsItsResultWhenTheAnimationEnds() throws Exception {
        // frames follow the clock instead of running animations to their end at once
        ShadowChoreographer.setPaused(true);
        WifiSpeedupActivity speedup = Robolectric.buildActivity(WifiSpeedupActivity.class).setup().get();
        // Back is expected to go unhandled (false) while the speed-up runs.
        assertFalse(speedup.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Waits up to 10 s for the finish text. Because frames follow the clock, this takes real
        // time.
        assertTrue(waitForText(speedup, R.id.tv_speeduping, "加 速 完 成", 10000));
        String result = ((TextView) speedup.findViewById(R.id.tv_speedup_result)).getText().toString();
        // Expects a gain from 50 to 79 percent: one of 5, 6 or 7, then one more digit.
        assertTrue(result, result.matches("网速提升了(5|6|7)\\d%"));
        // the config switch is on: the ad container takes the items' place
        assertEquals(View.GONE, speedup.findViewById(R.id.ll_item).getVisibility());
        assertEquals(View.VISIBLE, speedup.findViewById(R.id.ad_container).getVisibility());
        speedup.findViewById(R.id.iv_back).performClick();
        assertTrue(speedup.isFinishing());
    }

    @Test
    public void junkCleanupMeasuresTheJunkThenOffersTheNextGuide() throws Exception {
        ShadowChoreographer.setPaused(true);
        // junkSize is static, so it is reset to keep sizes from earlier tests out of the total.
        JunkSizeUtil.junkSize = 0;
        Activity app = Robolectric.buildActivity(Activity.class).get();
        // Counted: 1000 + 2048 + 512 = 3560 bytes, and 3560 / 1024 = 3.476, shown as "3.48KB".
        // keep.txt (4096 bytes) must not be counted, or the total would be 7.48KB.
        file(new File(app.getCacheDir(), "img/a.cache"), 1000);
        file(new File(Environment.getExternalStorageDirectory(), "Download/old.apk"), 2048);
        file(new File(Environment.getExternalStorageDirectory(), "x.tmp"), 512);
        file(new File(Environment.getExternalStorageDirectory(), "keep.txt"), 4096);

        // Type 3 selects the junk cleanup mode, which the title check below confirms.
        Intent intent = new Intent(app, CpuJwAnimActivity.class).putExtra("type", 3);
        CpuJwAnimActivity anim = Robolectric.buildActivity(CpuJwAnimActivity.class, intent).setup().get();
        assertEquals("垃圾清理", ((TextView) anim.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The ad dialog should be added right after setup and one idle.
        assertNotNull(anim.getSupportFragmentManager().findFragmentByTag("native_dialog"));
        assertTrue(waitForText(anim, R.id.tv_hint, "已清理 3.48KB", 10000));
        // ads are off in the config: the animation stays
        assertEquals(View.VISIBLE, anim.findViewById(R.id.lt_anim).getVisibility());

        // the ad dialog closed during the animation, so the guide follows 3 s later; today's
        // junk guide is done, so the first one left is CPU cooling
        TestSupport.idleFor(3500);
        DialogFragment guide = (DialogFragment) anim.getSupportFragmentManager().findFragmentByTag("func_guide_dialog");
        assertEquals("温度过高！", ((TextView) guide.getDialog().findViewById(2131297167)).getText().toString());
        // The guide's action should start the CPU screen (type 0, request code 666) and finish
        // this screen.
        guide.getDialog().findViewById(R.id.tv_action).performClick();
        ShadowActivity.IntentForResult next = shadowOf(anim).getNextStartedActivityForResult();
        assertEquals(0, next.intent.getIntExtra("type", -1));
        assertEquals(666, next.requestCode);
        assertTrue(anim.isFinishing());
    }

    @Test
    public void guideOwedWhileTheScreenIsAwayShowsOnReturn() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpuJwAnimActivity.class).putExtra("type", 1);
        // the ad dialog closes itself at 500 ms, during the animation; the user leaves before or
        // after that, and before the guide's 3 s are up
        for (long away : new long[] {300, 700}) {
            // Each round builds a fresh activity from the same intent.
            ActivityController<CpuJwAnimActivity> controller = Robolectric.buildActivity(CpuJwAnimActivity.class, intent).setup();
            TestSupport.idleFor(away);
            // The screen stays stopped for 3.5 s, longer than the guide's 3 s, so the guide falls
            // due while it is away. The guide must then appear within 3.5 s after the screen
            // returns.
            controller.pause().stop();
            TestSupport.idleFor(3500);
            controller.start().resume();
            TestSupport.idleFor(3500);
            DialogFragment guide = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("func_guide_dialog");
            assertEquals("温度过高！", ((TextView) guide.getDialog().findViewById(2131297167)).getText().toString());
        }
    }

    @Test
    public void agreementPagesShowTheirTitleAndAddress() {
        UserAgreementAct agreement = Robolectric.buildActivity(UserAgreementAct.class).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        PrivatePolicyAct policy = Robolectric.buildActivity(PrivatePolicyAct.class).setup().get();
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        // The shadow WebView records the last URL loaded, which shows the address the policy page
        // opened.
        assertEquals("https://docs.example/doc/privacy-policy",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void notFirstSplashReturnsOk() throws Exception {
        NotFirstSplashActivity splash = Robolectric.buildActivity(NotFirstSplashActivity.class).setup().get();
        // 1200 ms of real-time idling should be enough for the splash to finish with RESULT_OK,
        // the same result MainActTest feeds back by hand.
        TestSupport.idleFor(1200);
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void junkCleanupScreenBindsItsViews() {
        JunkCleanupAct junk = Robolectric.buildActivity(JunkCleanupAct.class).setup().get();
        // Checks only that setup, which binds the views, completes without the screen finishing.
        assertFalse(junk.isFinishing());
    }

    /**
     * capabilities decide whether a network counts as locked: "[WPA2-PSK]" is secured, and an
     * empty string is open.
     */
    private static ScanResult scan(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    @Test
    public void wifiListJoinsANetworkWithTheTypedPassword() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        WifiManager wifi = (WifiManager) app.getApplicationContext().getSystemService(WifiManager.class);
        // The scan results are set before MainActivity starts, so its first scan sees them. The
        // ArrayList keeps the list mutable.
        shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(scan("Home", "[WPA2-PSK]"), scan("Cafe", ""))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.wifi_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is position 0 only because the list has not been scrolled.
        View home = list.getChildAt(0);
        assertEquals("Home", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_lock).getVisibility());
        // Open networks hide the lock with INVISIBLE rather than GONE, so the row keeps the icon's
        // space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_lock).getVisibility());

        // Clicking a locked row is expected to open the dialog tagged wifi_password.
        home.findViewById(R.id.layout_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("wifi_password");
        ((EditText) dialog.getDialog().findViewById(R.id.password)).setText("secret123");
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // WifiConfiguration stores a plain SSID in double quotes, hence the quotes around Home.
        assertEquals("\"Home\"", wifi.getConfiguredNetworks().get(0).SSID);
        assertEquals("已连接Home", ShadowToast.getTextOfLatestToast());

        List<ScanResult> more = new ArrayList<>(Arrays.asList(scan("Home", ""), scan("Cafe", ""), scan("Library", "")));
        shadowOf(wifi).setScanResults(more);
        main.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh should replace the two old rows with the three new results, not add to them.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
