/*
 * Robolectric tests for the dialog fragments, each shown on a MainActivity built fresh per test.
 * The helpers commit a dialog, idle the paused main looper so the transaction runs, and hand back
 * the dialog window's decor view for lookups; idle(ms) advances the looper clock so delayed
 * reveals, progress and dismissals can be checked. Listener callbacks are collected in heard and
 * compared as one list string, which also checks their order. The recreation test rebuilds the
 * activity through the controller and finds the restored dialogs by tag.
 */
package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.prefs.SpUtil;
import com.solrevo.greenwifi.ui.MainActivity;
import com.solrevo.greenwifi.ui.channel.FuncGuideActivity;
import com.solrevo.greenwifi.ui.fragment.dialog.AgainUnlcokFreewifiDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.CpNativeDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.FreewifiUnlockDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.LoadingDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.OfflineMoneyDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.RewardVideoNopaddingDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.SigninDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.SwipeVideoGuideDialog;
import com.solrevo.greenwifi.ui.fragment.dialog.WifiPasswprdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Kept beside host so a test can recreate the activity and take the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity host;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
    }

    private View show(DialogFragment dialog) {
        return show(dialog, "dialog");
    }

    private View show(DialogFragment dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        shadowOf(Looper.getMainLooper()).idle();
        // The window exists only after the idle above has run the show transaction.
        return dialog.getDialog().getWindow().getDecorView();
    }

    private View shown(String tag) {
        // Looks dialogs up by tag because recreation replaces both the host and the fragment
        // instances.
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // The main looper is paused, so delayed work runs only when the test moves its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void againUnlockHandsTheNetworkToItsListener() {
        AgainUnlcokFreewifiDialog dialog = new AgainUnlcokFreewifiDialog("Cafe");
        // The unlock listener is heard::add, so it receives the network name as a String.
        dialog.setUnlockListener(heard::add);
        View root = show(dialog);
        root.findViewById(R.id.unlock).performClick();
        assertEquals("[Cafe]", heard.toString());
        root.findViewById(R.id.close).performClick();
        // Dismissal is committed as a transaction, which runs only when the looper idles.
        idle(0);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void unlockProgressNamesTheNetworkAndFillsTheBar() {
        // The title joins the network name given to the constructor.
        View root = show(new FreewifiUnlockDialog("Cafe"));
        assertEquals("正在解锁Cafe", text(root, R.id.unlock_title));
        SeekBar bar = root.findViewById(R.id.progress);
        idle(2000);
        // At 2 s the bar is partly filled; after 6 s in all it is full.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        idle(4000);
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void offlineMoneyCountsTheMinutesSinceHome() {
        // Fully qualified because the imported SpUtil is the prefs class; the time left home is
        // set to 5 min 30 s ago.
        com.rallemex.uic.storage.SpUtil.put(host, "sp_gohome_cur_timestamp", System.currentTimeMillis() - 5 * 60 * 1000 - 30 * 1000);
        OfflineMoneyDialog dialog = new OfflineMoneyDialog();
        dialog.setOfflineMoneyListener(new OfflineMoneyDialog.OfflineMoneyListener() {
            @Override
            public void onPrimaryClick() {
                heard.add("primary");
            }

            @Override
            public void onSecondaryClick() {
                heard.add("secondary");
            }

            @Override
            public void onClose() {
                heard.add("close");
            }
        });
        View root = show(dialog);
        // 330 s shows as 5 minutes: the leftover 30 s don't add a minute.
        assertEquals("您离开了5分钟", text(root, R.id.time));
        root.findViewById(R.id.to_money).performClick();
        root.findViewById(R.id.offline_money).performClick();
        root.findViewById(R.id.close_list).performClick();
        // Each button fires its own callback, in the order clicked.
        assertEquals("[primary, secondary, close]", heard.toString());
    }

    @Test
    public void rewardVideoRevealsItsCloseAfterADelay() {
        RewardVideoNopaddingDialog dialog = new RewardVideoNopaddingDialog();
        dialog.setDismissListener(() -> heard.add("closed"));
        View close = show(dialog).findViewById(R.id.close);
        // The close control starts gone and appears within 3.5 s.
        assertEquals(View.GONE, close.getVisibility());
        idle(3500);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        idle(0);
        assertFalse(dialog.isAdded());
        // Closing dismisses the dialog and calls the dismiss listener once.
        assertEquals("[closed]", heard.toString());
    }

    private SigninDialog signin() {
        // Every sign-in dialog built here records its three button callbacks in heard and has
        // closeEnabled set.
        SigninDialog dialog = new SigninDialog(2);
        dialog.setSigninListener(new SigninDialog.SigninListener() {
            @Override
            public void onLeftClick() {
                heard.add("left");
            }

            @Override
            public void onRightClick() {
                heard.add("right");
            }

            @Override
            public void onCloseClick() {
                heard.add("close");
            }
        });
        dialog.closeEnabled = true;
        return dialog;
    }

    @Test
    public void signinKeepsAStreakFromYesterday() {
        // Last sign-in 24 hours ago with a count of 3: the streak is kept.
        SpUtil.put(host, "sp_signin_lastday", System.currentTimeMillis() - 24 * 3600 * 1000L);
        SpUtil.put(host, "sp_signin_day_count", 3);
        View root = show(signin());
        assertEquals("已连续签到3天", text(root, R.id.day_text));
        RecyclerView days = root.findViewById(R.id.day_list);
        assertEquals(7, days.getAdapter().getItemCount());
        // The tip stays hidden because no sign-in is recorded for today.
        assertEquals(View.GONE, root.findViewById(R.id.tip).getVisibility());
        root.findViewById(R.id.right_layout).performClick();
        View close = root.findViewById(R.id.close_list);
        // After the right button the close control waits hidden and shows within 2 s.
        assertEquals(View.INVISIBLE, close.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals("[right, close]", heard.toString());
    }

    @Test
    public void signinStartsOverAfterAGapAndShowsTheTipOnceDone() {
        // Three days since the last sign-in: the stored count of 4 is shown as 0.
        SpUtil.put(host, "sp_signin_lastday", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        SpUtil.put(host, "sp_signin_day_count", 4);
        View root = show(signin());
        assertEquals("已连续签到0天", text(root, R.id.day_text));

        // A sign-in recorded now with count 1 shows the tip and hides the left button.
        SpUtil.put(host, "sp_signin_lastday", System.currentTimeMillis());
        SpUtil.put(host, "sp_signin_day_count", 1);
        root = show(signin());
        assertEquals("已连续签到1天", text(root, R.id.day_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tip).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.left_layout).getVisibility());
    }

    @Test
    public void signinAfterFiveDaysLeavesDaySevenOpen() {
        SpUtil.put(host, "sp_signin_lastday", System.currentTimeMillis());
        SpUtil.put(host, "sp_signin_day_count", 5);
        RecyclerView days = show(signin()).findViewById(R.id.day_list);
        // Signed in today after five days: the grid holds day 7 at child 4, day 6 at child 5 and a
        // claimed day at child 6.
        assertEquals("第7天", text(days.getChildAt(4), R.id.tv_signin_day));
        assertEquals("第6天", text(days.getChildAt(5), R.id.tv_signin_day));
        assertEquals("已领取", text(days.getChildAt(6), R.id.tv_signin_day));
    }

    @Test
    public void dialogsComeBackWhenTheHostIsRecreated() {
        // first alone: the ad dialog closes itself at 500 ms, and the others' animations run the
        // clock on
        new CpNativeDialog(host).showNow(host.getSupportFragmentManager(), "native");
        // showNow commits at once, so no idle is needed before recreating.
        host = controller.recreate().get();
        assertTrue(shown("native").isShown());

        // Each dialog gets its own tag so all five can be found again after the rebuild.
        show(new WifiPasswprdDialog("Cafe", "", 1), "password");
        show(new FreewifiUnlockDialog("Cafe"), "unlock");
        show(new AgainUnlcokFreewifiDialog("Cafe"), "again");
        show(new SigninDialog(2), "signin");
        show(new FuncGuideActivity(2), "guide");
        host = controller.recreate().get();
        // The texts built from the constructor values are shown again by the restored dialogs.
        assertEquals("WIFI名称：Cafe", text(shown("password"), R.id.wifiname));
        assertEquals("正在解锁Cafe", text(shown("unlock"), R.id.unlock_title));
        assertEquals("耗电过高！", text(shown("guide"), 2131297167));
        // The other two only need to be shown after recreation.
        assertTrue(shown("again").isShown() && shown("signin").isShown());
    }

    @Test
    public void swipeGuideGoesOnATap() {
        SwipeVideoGuideDialog dialog = new SwipeVideoGuideDialog();
        View root = show(dialog);
        // A tap on touch dismisses the guide once the looper idles.
        root.findViewById(R.id.touch).performClick();
        idle(0);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void passwordIsCheckedBeforeItIsSubmitted() {
        WifiPasswprdDialog dialog = new WifiPasswprdDialog("Cafe", "", 1);
        dialog.setSubmitListener((ssid, password) -> heard.add(ssid + ":" + password));
        View root = show(dialog);
        assertEquals("WIFI名称：Cafe", text(root, R.id.wifiname));
        EditText password = root.findViewById(R.id.password);
        // An empty field is refused with a toast asking for the password.
        root.findViewById(R.id.confirm).performClick();
        assertEquals("请输入WIFI密码", ShadowToast.getTextOfLatestToast());
        password.setText("1234567");
        root.findViewById(R.id.confirm).performClick();
        // Seven characters are refused with the minimum-length toast; eight pass and reach the
        // submit listener with the SSID.
        assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());
        password.setText("12345678");
        root.findViewById(R.id.confirm).performClick();
        assertEquals("[Cafe:12345678]", heard.toString());

        // Tapping info switches the field to visible text and changes its label.
        root.findViewById(R.id.info).performClick();
        assertEquals(host.getString(R.string.show_password), text(root, R.id.info));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
    }

    @Test
    public void loadingDialogLeavesTheScreenUndimmed() {
        LoadingDialog dialog = new LoadingDialog();
        show(dialog);
        // A dim amount of 0 means the window behind the dialog isn't darkened.
        assertEquals(0f, dialog.getDialog().getWindow().getAttributes().dimAmount, 0f);
    }
}
