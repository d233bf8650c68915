/*
 * Shows the same seven-day sign-in rewards as a single-lane strip, one cell per detail entry of
 * activity config "10005", or 7 cells when there is no config. Unlike the dialog adapter, it only
 * reads the stored "sp_signin_day_count" and never checks or resets the streak, so it shows
 * whatever count is stored. Every position uses one view type. Binding marks positions below
 * signinDay as claimed and the rest as pending, then draws the connecting line icons between
 * cells.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.config.entity.NomalConfig;
import com.rallemex.uic.prefs.SpUtil;
import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.utils.ConfigUtil;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class SigninTwowayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private NomalConfig.DataBean.ActivityBean activityConfig;
    private Context context;
    /**
     * Read only in the constructor, so notifyDataSetChanged alone does not pick up a changed
     * stored count; a new adapter is needed.
     */
    private int signinDay = 0;//小于当前签到日期的日期都显示为已领取

    public SigninTwowayRecycleAdapter(Context context) {
        this.context = context;
        activityConfig = ConfigUtil.getActivityConfig("10005");
        signinDay = (int) SpUtil.get(context, "sp_signin_day_count", Integer.valueOf(0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the single type from getItemViewType is handled. Any other type would leave holder
        // null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 65283:
                holder =
                        new HolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin_twoway_liner_type1, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Falls back to 7 cells when the config or its detail list is missing or empty.
        return (activityConfig != null && activityConfig.getDetail() != null && activityConfig.getDetail().size() > 0) ? activityConfig.getDetail().size() : 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setItemLayout(holder, position);

        if (holder instanceof HolderType1) {

            bindItem((HolderType1) holder, position);
        }
    }

    /**
     * 设置条目变换的xml文件参数
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // The cast requires the twowayview layout manager. Each cell is 86dp high and covers one
        // lane.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        switch (getItemViewType(position)) {
            case 65283:
                lp.height = DensityUtil.dp2px(context, 86);
                lp.span = 1;
                break;
        }

        itemView.setLayoutParams(lp);
    }

    private void bindItem(HolderType1 type1, int position) {
        // For example, with signinDay 2, positions 0 and 1 are claimed, with an orange left line,
        // an orange circle and white amount text. Position 2 shows "第3天" with blue text. Both
        // branches set every attribute because recycled holders keep their previous state.
        if (position < signinDay) {
            type1.container.setVisibility(View.VISIBLE);
            type1.title.setText("已领取");
            type1.iconLeft.setBackgroundResource(R.drawable.ic_line_orange_left);
            type1.circle.setBackgroundResource(R.drawable.circle_4dp_orange);
            type1.badge.setVisibility(View.VISIBLE);
            type1.amount.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        } else {
            type1.container.setVisibility(View.GONE);
            type1.title.setText("第" + (position + 1) + "天");
            type1.iconLeft.setBackgroundResource(R.drawable.ic_line_left);
            type1.circle.setBackgroundResource(R.drawable.circle_4dp_48);
            type1.badge.setVisibility(View.GONE);
            type1.amount.setTextColor(context.getResources().getColor(R.color.textColorBlue));
        }

        // The first cell hides its left connector with INVISIBLE, which keeps its space so cells
        // stay aligned. The right connector is GONE at every position.
        if (position == 0) {
            type1.iconLeft.setVisibility(View.INVISIBLE);
            type1.iconRight.setVisibility(View.GONE);
        } else {
            type1.iconLeft.setVisibility(View.VISIBLE);
            type1.iconRight.setVisibility(View.GONE);
        }

        // Position 6 always ends with circle_orange, replacing whichever circle the claimed check
        // chose.
        if (position == 6) {
            type1.circle.setBackgroundResource(R.drawable.circle_orange);
        }
        // The amount comes from the config entry at the same position; without one the layout's
        // text stays.
        if (activityConfig != null && activityConfig.getDetail().size() > position)
            type1.amount.setText(activityConfig.getDetail().get(position).getNum());
    }

    @Override
    public int getItemViewType(int position) {
        // A single type for every position, so setItemLayout and onCreateViewHolder only ever
        // handle this value.
        return 65283;
    }

    /**
     * Holds the views of item_signin_twoway_liner_type1, including the left and right connector
     * icons that bindItem shows or hides per position.
     */
    public class HolderType1 extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public ImageView iconLeft;
        public ImageView iconRight;
        RelativeLayout circle;
        TextView badge;
        TextView amount;

        public HolderType1(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.linearLayout_signin_container);
            this.title = itemView.findViewById(R.id.tv_signin_day);
            this.iconLeft = itemView.findViewById(R.id.iv_signin_left);
            this.iconRight = itemView.findViewById(R.id.iv_signin_right);
            this.circle = itemView.findViewById(R.id.rl_container);
            this.badge = itemView.findViewById(R.id.tv_signin_badge);
            this.amount = itemView.findViewById(R.id.tv_signin_count);
        }
    }
}
