/*
 * Robolectric tests for the list and pager adapters. Each list test binds an adapter into a
 * TwoWayView set as the content of a fresh JunkCleanupAct, forces one measure and layout pass,
 * then reads the bound child views by position to check text, visibility and geometry. Preferences
 * are written before an adapter is built when its binding depends on stored timestamps or counts,
 * and the main looper is idled where a binding posts timed work.
 */
package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallemex.uic.config.entity.NomalConfig;
import com.rallemex.uic.prefs.SpUtil;
import com.rallemex.uic.storage.PrefsUtil;
import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.entity.Programe;
import com.solrevo.greenwifi.entity.TransactionDetails;
import com.solrevo.greenwifi.entity.WithdrawRecord;
import com.solrevo.greenwifi.ui.adapter.AppListAdapter;
import com.solrevo.greenwifi.ui.adapter.RewardUseDetailRecycleAdapter;
import com.solrevo.greenwifi.ui.adapter.SigninDialogAdapter;
import com.solrevo.greenwifi.ui.adapter.SigninTwowayRecycleAdapter;
import com.solrevo.greenwifi.ui.adapter.WithdrawRecordRecycleAdapter;
import com.solrevo.greenwifi.ui.adapter.WithdrawRecycleAdapter;
import com.solrevo.greenwifi.ui.channel.JunkCleanupAct;
import com.solrevo.greenwifi.ui.fragment.MyFragment;
import com.solrevo.greenwifi.ui.fragment.adapter.MyFragmentPagerAdapter;
import com.solrevo.greenwifi.utils.ConfigUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Built anew before every test, so views and lists from one test don't carry into the next.
     */
    private JunkCleanupAct host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(JunkCleanupAct.class).setup().get();
    }

    /**
     * A RecyclerView creates children only during layout, so the explicit measure and layout at
     * 1080 by 4000 pixels binds every item at once; the height is large enough that child index
     * equals adapter position.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        TwoWayView list = new TwoWayView(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Relies on list() having laid out every item without scrolling, so position is both the
     * adapter position and the child index.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void appListShowsNamesAndFallsBackToTheDefaultIcon() {
        // The first entry has an icon and the second has null, which drives the fallback path.
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        RecyclerView list = list(new AppListAdapter(host, Arrays.asList(new Programe("Maps", icon), new Programe("Mail", null))));
        assertEquals("Maps", text(list, 0, 2131297067));
        assertSame(icon, list.getChildAt(0).findViewById(R.id.iv_icon).getBackground());
        // The second item's height is 60 dp converted to pixels for the host's density.
        assertEquals(DensityUtil.dp2px(host, 60.0), list.getChildAt(1).getHeight());
        // two-lane grid, span 2: one item a row
        assertTrue(list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom());
    }

    @Test
    public void rewardDetailsTellWithdrawalsFromRewards() {
        // Both records share one seconds timestamp; the first reads as a withdrawal and the second
        // as a reward.
        TransactionDetails details = new TransactionDetails(Arrays.asList(
                new TransactionDetails.DataBean("提现", "1700000000", "w", "1", "500"),
                new TransactionDetails.DataBean("签到", "1700000000", "s", "2", "80")));
        RecyclerView list = list(new RewardUseDetailRecycleAdapter(host, details));
        assertEquals("提现", text(list, 0, 2131297114));
        // The withdrawal shows its amount with a minus, the reward with a plus and its own label.
        assertEquals("提现 -500", text(list, 0, R.id.tv_money));
        assertEquals("奖励 +80", text(list, 1, R.id.tv_money));
        // Only the shape of the time is checked, since the text depends on the default time zone.
        assertTrue(text(list, 1, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void withdrawRecordsShowYuanAndStatus() {
        // Amounts are in fen: 30 and 150 become "0.3元" and "1.5元", the same conversion as
        // MoneyUtils.format.
        WithdrawRecord record = new WithdrawRecord(Arrays.asList(
                new WithdrawRecord.DataBean("1700000000", "4", 30),
                new WithdrawRecord.DataBean("1700000000", "9", 150)));
        RecyclerView list = list(new WithdrawRecordRecycleAdapter(host, record));
        assertEquals("0.3元", text(list, 0, R.id.tv_amount));
        // Status "4" shows the success text and "9" the failure text.
        assertEquals("提现成功", text(list, 0, R.id.tv_status));
        assertEquals("1.5元", text(list, 1, R.id.tv_amount));
        assertEquals("打款失败", text(list, 1, R.id.tv_status));
    }

    @Test
    public void withdrawGridCountsDownTheDailyLimitAndSelectsOnTap() throws Exception {
        // Four options of 30, 50, 60 and 250 fen; only the first two carry last_num, and
        // condition1 is the coin total each needs.
        NomalConfig.DataBean.WithdrawBean config = new NomalConfig.DataBean.WithdrawBean(new JSONObject(
                "{\"detail\":[{\"id\":\"1\",\"num\":\"30\",\"last_num\":\"3\",\"condition1\":\"100\",\"condition3\":\"0\"},"
                        + "{\"id\":\"2\",\"num\":\"50\",\"last_num\":\"2\",\"condition1\":\"200\",\"condition3\":\"0\"},"
                        + "{\"id\":\"3\",\"num\":\"60\",\"condition1\":\"300\"},"
                        + "{\"id\":\"4\",\"num\":\"250\",\"condition1\":\"400\"}]}"));
        // The second item's daily wait started an hour ago, so its button must show a running
        // countdown instead of its label.
        PrefsUtil.put(host, "sp_nowday_withdrawed_money_timestamp2", System.currentTimeMillis() - 3600 * 1000L);
        // item 2 also waits for its unlock: its button shows the longer daily wait alone
        PrefsUtil.put(host, "sp_nowday_withdrawed_money_unlock_timestamp1", System.currentTimeMillis() - 60 * 1000L);
        RecyclerView list = list(new WithdrawRecycleAdapter(host, config, 0, 1, 2, 3));
        // Lets work the binding posted to the main looper run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("0.3元", text(list, 0, R.id.tv_amount));
        assertEquals("剩3次", text(list, 0, R.id.tv_remaining));
        assertEquals("累计赚100金币可提现", text(list, 0, R.id.tv_condition));
        assertEquals("每日提现", text(list, 0, R.id.tv_action));
        // Accepts 22 or 23 hours, since the seconds that pass while the test runs can take the
        // countdown below 23:00:00; the first argument shows the actual text when the match fails.
        assertTrue(text(list, 1, R.id.tv_action), text(list, 1, R.id.tv_action).matches("2[23]:[0-5]\\d:[0-5]\\d"));
        assertEquals("0.6元", text(list, 2, R.id.tv_amount));
        assertEquals("2元", text(list, 3, R.id.tv_amount));

        // Tapping the second item moves the check mark to it; the extra layout pass rebinds the
        // views so the new checked states show.
        list.getChildAt(1).findViewById(R.id.root_layout).performClick();
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());

        // the waits are over: the rebound button keeps its text, no earlier countdown writes on it
        PrefsUtil.put(host, "sp_nowday_withdrawed_money_timestamp2", 0L);
        PrefsUtil.put(host, "sp_nowday_withdrawed_money_unlock_timestamp1", 0L);
        // Rebinding every item starts each button over with the cleared timestamps.
        list.getAdapter().notifyDataSetChanged();
        list.layout(0, 0, 1080, 4000);
        // 1100 ms covers more than a full second of the HH:mm:ss countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("每日提现", text(list, 1, R.id.tv_action));
    }

    @Test
    public void signinRowMarksTheClaimedDays() {
        // Two days claimed: the row shows day 2 as claimed and day 3 as the next one with its
        // reward count.
        SpUtil.put(host, "sp_signin_day_count", 2);
        RecyclerView list = list(new SigninTwowayRecycleAdapter(host));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("已领取", text(list, 1, R.id.tv_signin_day));
        assertEquals("第3天", text(list, 2, R.id.tv_signin_day));
        assertEquals("30", text(list, 2, R.id.tv_signin_count));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_signin_left).getVisibility());
    }

    @Test
    public void signinListsBindWithoutConfigDetails() {
        // Empties the detail list of activity "10005" in place to check that both adapters still
        // bind seven days without config entries.
        List<NomalConfig.DataBean.ActivityBean.DetailBean> detail = ConfigUtil.getActivityConfig("10005").getDetail();
        List<NomalConfig.DataBean.ActivityBean.DetailBean> saved = new ArrayList<>(detail);
        detail.clear();
        try {
            RecyclerView row = list(new SigninTwowayRecycleAdapter(host));
            assertEquals("第7天", text(row, 6, R.id.tv_signin_day));
            RecyclerView grid = list(new SigninDialogAdapter(host));
            assertEquals(7, grid.getChildCount());
            // The dialog grid places day 7 in its fifth cell, child index 4.
            assertEquals("第7天", text(grid, 4, R.id.tv_signin_day));
        } finally {
            // Puts the saved entries back into the same list so later tests in this JVM find it as
            // it was.
            detail.addAll(saved);
        }
    }

    @Test
    public void pagerAdapterServesItsFragments() {
        ViewPager pager = new ViewPager(host);
        // A fragment manager adds pages into a container by view id, so the pager needs one.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        Fragment first = MyFragment.newInstance();
        pager.setAdapter(new MyFragmentPagerAdapter(host.getSupportFragmentManager(), Arrays.asList(first, MyFragment.newInstance())));
        // Runs the fragment transactions the pager adapter commits, after which the first page is
        // added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(first.isAdded());
    }
}
