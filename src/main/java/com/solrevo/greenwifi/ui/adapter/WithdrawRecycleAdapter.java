/*
 * Shows withdrawal amount options from a WithdrawBean's detail list in a twowayview grid, with one
 * column per item. Positions in type1Start..type1End are bound as daily items, which have a
 * 24-hour limit, an unlock chain and a remaining count, and the other positions as plain amount
 * items. Both kinds use the item_withdraw layout. Tapping any item stores selectedPosition and
 * rebinds every item, which moves the check mark. Daily state lives in maps keyed by item id:
 * dailyLimitFlags and unlockFlags turn true once a stored timestamp is old enough or a countdown
 * ends, and remainingCounts caches last_num on first bind.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.config.entity.NomalConfig;
import com.rallemex.uic.storage.PrefsUtil;
import com.rallemex.uic.timer.CountdownListener;
import com.rallemex.uic.timer.CountdownTimer;
import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logger.core.print.util.DebugLog;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WithdrawRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private NomalConfig.DataBean.WithdrawBean withdrawConfig;
    /**
     * Starts at 0, so position 0 shows checked until an item is tapped.
     */
    private int selectedPosition;
    /**
     * Filled from an item's last_num the first time its id is bound; this adapter does not update
     * an entry after that.
     */
    private Map<String, Integer> remainingCounts;
    /**
     * 10 * 60 * 1000 = 600000 ms, the wait after the previous item's unlock timestamp before an
     * item unlocks.
     */
    private static long UNLOCK_INTERVAL_MS = (10 * 60 * 1000);
    /**
     * Per item id: true once more than 24 hours have passed since the stored daily timestamp, or
     * when that item's daily countdown finishes.
     */
    private Map<String, Boolean> dailyLimitFlags;
    /**
     * Per item id: true when the previous item's condition3 is not "0", when its unlock timestamp
     * is over 10 minutes old, when the countdown finishes, or for position 0.
     */
    private Map<String, Boolean> unlockFlags;
    /**
     * The countdowns running on each daily item's action text. They are cancelled when the view is
     * bound again; only the first of them writes its time on the view.
     */
    private Map<TextView, List<CountdownTimer>> countdowns = new HashMap<>();

    private int type1Start;
    private int type1End;
    private int type2Start;
    private int type2End;

    /**
     * Positions type1Start to type1End (inclusive) are daily items, type2Start to type2End the
     * others.
     */
    public WithdrawRecycleAdapter(Context context, NomalConfig.DataBean.WithdrawBean withdrawConfig,
                                  int type1Start, int type1End, int type2Start, int type2End) {
        this.context = context;
        this.withdrawConfig = withdrawConfig;
        this.type1Start = type1Start;
        this.type1End = type1End;
        this.type2Start = type2Start;
        this.type2End = type2End;
        remainingCounts = new HashMap<>();
        dailyLimitFlags = new HashMap<>();
        unlockFlags = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // A null config, a null detail list or an empty list all give zero items.
        return withdrawConfig != null && withdrawConfig.getDetail() != null && withdrawConfig.getDetail().size() > 0 ? this.withdrawConfig.getDetail().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The daily range is tested first, so it wins where the ranges overlap; positions outside
        // both ranges also get the second type.
        if (type1Start <= position && position <= type1End) {
            return 65283;
        }
        if (type2Start <= position && position <= type2End) {
            return 65285;
        }
        return 65285;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        applyItemLayout(holder, position);
        if (holder instanceof HolderType1) {
            bindType1((HolderType1) holder, position);

        } else if (holder instanceof HolderType2) {
            bindType2((HolderType2) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // getItemViewType only returns these two values, so the null default is never reached
            // through it.
            case 65283:
                // Both types inflate item_withdraw; only height and binding differ.
                return new HolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
            case 65285:
                return new HolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
            default:
                return null;
        }
    }

    public class HolderType1 extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView amountText;
        public TextView labelText;
        public ImageView checkIcon;
        public TextView conditionText;
        public TextView actionText;
        private TextView remainingText;

        public HolderType1(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);

            amountText = itemView.findViewById(R.id.tv_amount);
            labelText = itemView.findViewById(R.id.tv_label);
            actionText = itemView.findViewById(R.id.tv_action);

            checkIcon = itemView.findViewById(R.id.iv_checked);
            remainingText = itemView.findViewById(R.id.tv_remaining);
            conditionText = itemView.findViewById(R.id.tv_condition);
        }
    }

    public class HolderType2 extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView amountText;
        public TextView labelText;
        public ImageView checkIcon;
        public TextView conditionText;
        public TextView actionText;
        private TextView remainingText;

        public HolderType2(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);

            amountText = itemView.findViewById(R.id.tv_amount);
            labelText = itemView.findViewById(R.id.tv_label);
            actionText = itemView.findViewById(R.id.tv_action);

            checkIcon = itemView.findViewById(R.id.iv_checked);
            remainingText = itemView.findViewById(R.id.tv_remaining);
            conditionText = itemView.findViewById(R.id.tv_condition);
        }
    }

    /**
     * Daily items are 85dp and the others 70dp, both one column wide; the view type is recomputed
     * from position to choose.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        int itemType = this.getItemViewType(position);
        switch (itemType) {
            case 65283:
                //高度
                lp.height = DensityUtil.dp2px(context, 85.0);
                //占用列数
                lp.span = 1;
                break;
            case 65285:
                //高度
                lp.height = DensityUtil.dp2px(context, 70.0);
                //占用列数
                lp.span = 1;//一列
                break;
        }

        itemView.setLayoutParams(lp);
    }

    private void bindType1(final HolderType1 holder, final int position) {
        // A recycled view may now show another item, so countdowns from its previous bind are
        // cancelled; without this an old timer would keep writing its time over the new item.
        List<CountdownTimer> stale = countdowns.remove(holder.actionText);
        if (stale != null) {
            for (CountdownTimer timer : stale) {
                timer.cancel();
            }
        }
        // Only the first daily item shows the label.
        if (type1Start == position) {
            holder.labelText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.INVISIBLE);
        }

        //id为-1000的条目不显示内容
        if (this.withdrawConfig.getDetail().get(position).getId().equals("-1000")) {
            // INVISIBLE keeps the cell's space in the grid; any stale countdowns were already
            // cancelled above and none start for this item.
            holder.rootLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.rootLayout.setVisibility(View.VISIBLE);

            // num is parsed as an integer and widened to float for MoneyUtils.format; a
            // non-numeric num throws.
            float withdrawnum = Integer.valueOf(this.withdrawConfig.getDetail().get(position).getNum()).intValue();
            DebugLog.debug("withdrawnum------------->" + withdrawnum);
            holder.amountText.setText(MoneyUtils.format(withdrawnum) + "元");

            holder.labelText.setText("每日提现");
            holder.actionText.setText("每日提现");

            // Must be set before the startCountdown calls below, which read this tag to learn the
            // item's id.
            holder.actionText.setTag(this.withdrawConfig.getDetail().get(position).getId());//设置一个tag，倒计时结束时用于区分条目
            if (selectedPosition == position) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the bind-time index; notifyDataSetChanged rebinds every item, which
                    // also cancels and restarts each daily item's countdowns.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

            //每日提现相关start
            long timestampSaved = (long) PrefsUtil.get(context, "sp_nowday_withdrawed_money_timestamp" + this.withdrawConfig.getDetail().get(position).getId(), 0l);
            // Example: a timestamp stored 1 hour ago gives 3600000 elapsed, within 86400000, so
            // the flag is false and the countdown gets 82800000 ms, shown as 23:00:00.
            if (System.currentTimeMillis() - timestampSaved > 24 * 3600 * 1000) {//超过24小时，设置为true
                DebugLog.debug(position + "test---------id-save-->" + this.withdrawConfig.getDetail().get(position).getId());
                dailyLimitFlags.put(this.withdrawConfig.getDetail().get(position).getId(), true);
            } else {
                dailyLimitFlags.put(this.withdrawConfig.getDetail().get(position).getId(), false);
                //计算剩余时间开始倒计时，修改actionText
                DebugLog.debug(position + "test---------l--->" + timestampSaved);
                startCountdown(holder.actionText, (24 * 3600 * 1000) - (System.currentTimeMillis() - timestampSaved), dailyLimitFlags);
            }
            //每日提现相关end

            //解锁相关start
            String idCurrent = this.withdrawConfig.getDetail().get(position).getId();
            // The unlock check uses the item just before in the whole detail list, whichever type
            // that item is; position 0 has none and is always unlocked.
            if (position > 0) {
                String idPre = this.withdrawConfig.getDetail().get(position - 1).getId();

                //如果上一个条目condition3字段不为0，或上一个条目的解锁倒计时结束后，设置这个条目解锁成功
                String condition3 = this.withdrawConfig.getDetail().get(position - 1).getCondition3();
                long timestampSaved2 = (long) PrefsUtil.get(context, "sp_nowday_withdrawed_money_unlock_timestamp" + idPre, 0l);
                // Any condition3 other than "0", null included, unlocks at once. Otherwise, for
                // example, a previous unlock timestamp 4 minutes old leaves a 6-minute countdown.
                if (!"0".equals(condition3)) {
                    unlockFlags.put(idCurrent, true);
                } else {
                    if (System.currentTimeMillis() - timestampSaved2 > UNLOCK_INTERVAL_MS) {
                        unlockFlags.put(idCurrent, true);
                    } else {
                        unlockFlags.put(idCurrent, false);
                        //计算剩余时间开始倒计时，修改Textview
                        startCountdown(holder.actionText, UNLOCK_INTERVAL_MS - (System.currentTimeMillis() - timestampSaved2), unlockFlags);
                    }
                }
            } else {//第一个永远解锁
                unlockFlags.put(idCurrent, true);
            }
            //解锁相关end

            if (!remainingCounts.containsKey(this.withdrawConfig.getDetail().get(position).getId())) {
                remainingCounts.put(this.withdrawConfig.getDetail().get(position).getId(), Integer.valueOf(this.withdrawConfig.getDetail().get(position).getLast_num()));
            }
            holder.remainingText.setVisibility(View.VISIBLE);

            if (remainingCounts.containsKey(this.withdrawConfig.getDetail().get(position).getId())) {
                holder.remainingText.setText("剩" + String.valueOf(remainingCounts.get(this.withdrawConfig.getDetail().get(position).getId())) + "次");
            } else {
                holder.remainingText.setText("剩" + this.withdrawConfig.getDetail().get(position).getLast_num() + "次");
            }

            // condition1 is inserted into the tag_withdraw_total_condition resource string.
            holder.conditionText.setText(String.format(context.getResources().getString(R.string.tag_withdraw_total_condition), this.withdrawConfig.getDetail().get(position).getCondition1()));
        }
    }


    private void startCountdown(final TextView timeView, long millisInFuure, final Map<String, Boolean> map) {
        DebugLog.debug("test----------millisInFuure----->" + millisInFuure);
        // The item's id is taken now: when the countdown ends the view may show another item.
        final String id = timeView.getTag().toString();
        // The list for a view is created on its first countdown and removed again by the next
        // bindType1 of that view.
        List<CountdownTimer> running = countdowns.get(timeView);
        if (running == null) {
            running = new ArrayList<>();
            countdowns.put(timeView, running);
        }
        // With both a daily and an unlock countdown, the view shows the daily one.
        final boolean showsTime = running.isEmpty();
        // Ticks every 1000 ms until millisInFuure has passed.
        CountdownTimer countDownTimer = new CountdownTimer(millisInFuure,  //总倒计时时间
                1000);  //倒计时间隔1秒
        countDownTimer.setListener(new CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!showsTime) {
                    return;
                }
                // Example: 3725000 ms gives hour 1, minute (3725000 - 3600000) / 60000 = 2 and
                // second 3725 - 3600 - 120 = 5, shown as 01:02:05. A countdown is at most 24
                // hours, so the int arithmetic stays in range.
                int hour = (int) (millisUntilFinished / 1000 / 60 / 60);
                int minute = (int) ((millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60);
                int second = (int) (millisUntilFinished / 1000 - hour * 60 * 60 - minute * 60);
                String timeStr = null;
                String timeHourStr = null;
                String timeMinuteStr = null;
                String timeSecondStr = null;
                // Each part is padded to two digits, so 5 becomes "05".
                if (hour < 10) {
                    timeHourStr = "0" + hour;
                } else {
                    timeHourStr = hour + "";
                }
                if (minute < 10) {
                    timeMinuteStr = "0" + minute;
                } else {
                    timeMinuteStr = minute + "";
                }
                if (second < 10) {
                    timeSecondStr = "0" + second;
                } else {
                    timeSecondStr = second + "";
                }
                timeStr = timeHourStr + ":" + timeMinuteStr + ":" + timeSecondStr;
                timeView.setText(timeStr);
            }

            @Override
            public void onFinish() {
                // Marks the item the view showed when the countdown started.
                map.put(id, true);
            }
        });
        // The timer is added before it starts, so a second startCountdown on the same view sees a
        // non-empty list and does not write the time.
        running.add(countDownTimer);
        countDownTimer.start();
    }

    /**
     * Binds a plain amount item: it has no countdown, no unlock and no remaining count, and only
     * the first item of its range shows the label and action text.
     */
    private void bindType2(HolderType2 holder, int position) {
        holder.checkIcon.setVisibility(View.GONE);
        if (type2Start == position) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.actionText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.INVISIBLE);
            holder.actionText.setVisibility(View.INVISIBLE);
        }
        int withdrawnum = Integer.valueOf(this.withdrawConfig.getDetail().get(position).getNum()).intValue();
        // Amounts below 100 go through MoneyUtils.format; larger ones show num / 100 in whole
        // units with integer division, so 250 shows "2元".
        if (withdrawnum < 100) {
            holder.amountText.setText(MoneyUtils.format(Integer.valueOf(this.withdrawConfig.getDetail().get(position).getNum()).intValue()) + "元");
        } else {
            holder.amountText.setText((withdrawnum / 100) + "元");
        }

        holder.labelText.setText("提现金额");
        holder.actionText.setText("新人专享");

        if (selectedPosition == position) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // Same selection handling as daily items: the bind-time position is stored and every item
        // rebinds.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        // Plain items never show a remaining count.
        holder.remainingText.setVisibility(View.GONE);
        holder.conditionText.setText(String.format(context.getResources().getString(R.string.tag_withdraw_total_condition), this.withdrawConfig.getDetail().get(position).getCondition1()));
    }

}
