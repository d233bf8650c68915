/*
 * Draws a seven-day sign-in reward grid for a dialog. Reward amounts come from activity config
 * "10005", and sign-in progress comes from the preference keys "sp_signin_lastday" and
 * "sp_signin_day_count". The constructor checks once whether the stored streak is still valid, and
 * resets both preferences when it is not. Binds then compare each position with signinDay to show
 * it as claimed or pending. Positions 0-3 use the first layout with span 3, positions 4-6 use the
 * second with span 4 and growing left margins, and the second layout swaps what positions 4 and 6
 * display so that day 7 sits at position 4.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtil;

import com.rallemex.uic.prefs.SpUtil;
import com.rallemex.uic.config.entity.NomalConfig;
import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.utils.AppStateUtil;
import com.solrevo.greenwifi.utils.ConfigUtil;
import com.solrevo.greenwifi.utils.DateFormatter;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class SigninDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private NomalConfig.DataBean.ActivityBean activityConfig;
    /**
     * Captured once in the constructor and only used for the streak check there.
     */
    private long currentTime = 0;//当前时间
    private long lastSigninTime = 0;//最后一次签到时间
    /**
     * Number of days already claimed, 0 to 7 in the binding logic; fixed for the lifetime of this
     * adapter.
     */
    private int signinDay = 0;//小于当前签到日期的日期都显示为已领取
    /**
     * 24 hours in milliseconds, 86,400,000, used to move the last sign-in time forward by one day.
     */
    private long dayMillis = 60 * 1000 * 60 * 24;

    public SigninDialogAdapter(Context context) {
        this.context = context;
        // May be null, in which case getItemCount falls back to 7 and amounts keep their layout
        // text.
        activityConfig = ConfigUtil.getActivityConfig("10005");
        lastSigninTime = (long) SpUtil.get(context, "sp_signin_lastday", Long.valueOf(0));
        signinDay = (int) SpUtil.get(context, "sp_signin_day_count", Integer.valueOf(0));
        currentTime = System.currentTimeMillis();
        // The day after the last sign-in, formatted to day precision so it can be compared with
        // today's date string.
        String lastSigninDay = DateFormatter.format(new Date(lastSigninTime + dayMillis), DateFormatter.DateFormatType.ONLY_DAY);

        // 签到中断或已满7天时重置签到记录
        if (!AppStateUtil.keepSigninState() && !(currentTime > lastSigninTime && lastSigninTime != 0 && lastSigninDay.equals(DateFormatter.formatNow(DateFormatter.DateFormatType.ONLY_DAY)) && signinDay < 7)) {

            // The streak survives when keepSigninState is true, or when the last sign-in is
            // nonzero, earlier than now, exactly one calendar day before today, and fewer than 7
            // days were counted. For example, a sign-in yesterday with count 3 keeps 3, while one
            // two days ago, or yesterday with count 7, resets everything to 0.
            lastSigninTime = 0;
            signinDay = 0;
            SpUtil.put(context, "sp_signin_lastday", Long.valueOf(0));
            SpUtil.put(context, "sp_signin_day_count", Integer.valueOf(0));
            // Returning here only skips the debug logging below.
            return;
        }

        LogUtil.d("test-----lastSigninTimestamp-->" + lastSigninTime);
        LogUtil.d("test-----signinDay-->" + signinDay);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // The view type values match the ones getItemViewType returns. Any other type would
            // leave holder null.
            case 65283:
                holder =
                        new HolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin_type1, parent, false));
                break;
            case 65284:
                holder =
                        new HolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin_type2, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Falls back to 7 cells when the config or its detail list is missing or empty. More than
        // 7 entries produce positions past 6, which use the first layout.
        return (activityConfig != null && activityConfig.getDetail() != null && activityConfig.getDetail().size() > 0) ? activityConfig.getDetail().size() : 7;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setItemLayout(holder, position);

        // The dispatch follows the holder's class, which onCreateViewHolder chose from the same
        // view type.
        if (holder instanceof HolderType1)
            bindType1Item((HolderType1) holder, position);
        else if (holder instanceof HolderType2)
            bindType2Item((HolderType2) holder, position);
    }

    /**
     * 设置条目变换的xml文件参数
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // The view type is recomputed from the position and so always agrees with the holder type
        // created for it.
        switch (getItemViewType(position)) {
            case 65283:
                lp.height = DensityUtil.dp2px(context, 87);
                lp.span = 3;
                break;
            case 65284:
                lp.height = DensityUtil.dp2px(context, 87);
                lp.span = 4;
                // Left margins grow by 12.5dp from position 4 to position 6: 15.5, 28.0 and
                // 40.5dp.
                if (position == 4) lp.leftMargin = DensityUtil.dp2px(context, 15.5);
                else if (position == 5)
                    lp.leftMargin = DensityUtil.dp2px(context, 28.0);
                else if (position == 6)
                    lp.leftMargin = DensityUtil.dp2px(context, 40.5);
                break;
        }

        itemView.setLayoutParams(lp);
    }

    /**
     * 绑定type1样式的item数据
     */
    private void bindType1Item(HolderType1 type1, int position) {
        //如果签到日期小于本机当前日期，则领取小于签到日期的默认领取状态
        if (position < signinDay) {
            // For example, with signinDay 3, positions 0-2 show as claimed and position 3 shows
            // "第4天". Both branches set every view, so recycled holders don't keep stale state.
            type1.container.setVisibility(View.VISIBLE);
            type1.title.setText("已领取");
            type1.circle.setBackgroundResource(R.drawable.circle_4dp_orange);
            type1.badge.setVisibility(View.VISIBLE);
        } else {
            type1.container.setVisibility(View.GONE);
            type1.title.setText("第" + (position + 1) + "天");
            type1.circle.setBackgroundResource(R.drawable.circle_4dp_48);
            type1.badge.setVisibility(View.GONE);
        }

        if (position == 6) {
            type1.circle.setBackgroundResource(R.drawable.circle_orange);
        }
        // The amount comes from the config entry at the same position; without one the layout's
        // text stays.
        if (activityConfig != null && activityConfig.getDetail().size() > position)
            type1.amount.setText(activityConfig.getDetail().get(position).getNum());
    }

    /**
     * 绑定type2样式的item数据，position 4与6的显示互换
     */
    private void bindType2Item(HolderType2 type2, int position) {
        // Because position 4 shows day 7 and position 6 shows day 5, the test can't be position <
        // signinDay, so each count is handled on its own. A count of 6 leaves only position 4
        // pending, 5 marks only position 6 claimed, 7 marks all three claimed, and any other count
        // leaves all three pending.
        if (signinDay == 6) {
            if (position == 4) {
                type2.container.setVisibility(View.GONE);
                type2.title.setText("第7天");
                type2.circle.setBackgroundResource(R.drawable.circle_4dp_48);
                type2.badge.setVisibility(View.GONE);
            } else {
                type2.container.setVisibility(View.VISIBLE);
                type2.title.setText("已领取");
                type2.circle.setBackgroundResource(R.drawable.circle_4dp_orange);
                type2.badge.setVisibility(View.VISIBLE);
            }
        } else if (signinDay == 5) {
            if (position == 6) {
                type2.container.setVisibility(View.VISIBLE);
                type2.title.setText("已领取");
                type2.circle.setBackgroundResource(R.drawable.circle_4dp_orange);
                type2.badge.setVisibility(View.VISIBLE);
            } else {
                type2.container.setVisibility(View.GONE);
                // Position 5 keeps "第6天" from position + 1, while position 4 is relabelled as day
                // 7.
                type2.title.setText(position == 4 ? "第7天" : "第" + (position + 1) + "天");
                type2.circle.setBackgroundResource(R.drawable.circle_4dp_48);
                type2.badge.setVisibility(View.GONE);
            }
        } else if (signinDay == 7) {
            type2.container.setVisibility(View.VISIBLE);
            type2.title.setText("已领取");
            type2.circle.setBackgroundResource(R.drawable.circle_4dp_orange);
            type2.badge.setVisibility(View.VISIBLE);
        } else {
            // Counts 0-4 leave all three cells pending with the swapped titles: position 4 reads
            // "第7天", position 5 "第6天" and position 6 "第5天".
            type2.container.setVisibility(View.GONE);
            if (position == 4) {
                type2.title.setText("第7天");
            } else if (position == 6) {
                type2.title.setText("第5天");
            } else type2.title.setText("第" + (position + 1) + "天");
            type2.circle.setBackgroundResource(R.drawable.circle_4dp_48);
            type2.badge.setVisibility(View.GONE);
        }

        // The circles the branches above set stay, except at position 4 (day 7), which ends as
        // circle_orange.
        if (position == 4) {
            type2.circle.setBackgroundResource(R.drawable.circle_orange);
            // Position 4 shows entry 6's amount and position 6 shows entry 4's, matching the
            // swapped titles. When the list is too short or missing, the checks leave the amount
            // text as it was.
            if (activityConfig != null && activityConfig.getDetail().size() > 6)
                type2.amount.setText(activityConfig.getDetail().get(6).getNum());
        } else if (position == 6) {
            if (activityConfig != null && activityConfig.getDetail().size() > 4)
                type2.amount.setText(activityConfig.getDetail().get(4).getNum());
        } else if (activityConfig != null && activityConfig.getDetail().size() > position)
            type2.amount.setText(activityConfig.getDetail().get(position).getNum());
    }

    @Override
    public int getItemViewType(int position) {
        // 前4个为第一种样式，第5到7个为第二种样式
        if (position >= 0 && position < 4) return 65283;
        else if (4 <= position && position <= 6) return 65284;
        // Positions outside 0-6, such as an eighth config entry at position 7, also get the first
        // type and its three-lane layout.
        return 65283;
    }

    /**
     * Holds the views of item_signin_type1. HolderType2 looks up the same ids, so the two bind
     * methods set the same set of fields.
     */
    public class HolderType1 extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;

        RelativeLayout circle;
        TextView badge;
        TextView amount;

        public HolderType1(View itemView) {
            super(itemView);
            this.container =
                    itemView.findViewById(R.id.linearLayout_signin_container);
            this.title = itemView.findViewById(R.id.tv_signin_day);
            this.circle = itemView.findViewById(R.id.rl_container);
            this.badge = itemView.findViewById(R.id.tv_signin_badge);
            this.amount = itemView.findViewById(R.id.tv_signin_count);

        }
    }

    /**
     * Holds the views of item_signin_type2, found by the same ids that HolderType1 uses.
     */
    public class HolderType2 extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;

        RelativeLayout circle;
        TextView badge;
        TextView amount;

        public HolderType2(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.linearLayout_signin_container);
            this.title = itemView.findViewById(R.id.tv_signin_day);
            this.circle = itemView.findViewById(R.id.rl_container);
            this.badge = itemView.findViewById(R.id.tv_signin_badge);
            this.amount = itemView.findViewById(R.id.tv_signin_count);

        }
    }
}
