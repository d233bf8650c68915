/*
 * Lists withdrawal records from a WithdrawRecord, one 68dp row spanning two columns each, showing
 * a fixed title, the creation time, the formatted transfer amount and a status label. The record's
 * data list is read directly on each bind, so it must not change without a refresh.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.entity.WithdrawRecord;
import com.solrevo.greenwifi.utils.DateFormatter;
import com.solrevo.greenwifi.utils.MoneyUtils;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WithdrawRecordRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The rows come from this record's data list; a null record or a null list gives no rows.
     */
    private WithdrawRecord withdrawRecord;

    public WithdrawRecordRecycleAdapter(Context context, WithdrawRecord withdrawRecord) {
        this.context = context;
        this.withdrawRecord = withdrawRecord;
    }

    @Override
    public int getItemCount() {
        // A null record, a null data list or an empty list all give zero rows.
        return withdrawRecord != null && withdrawRecord.getData() != null && withdrawRecord.getData().size() > 0 ? this.withdrawRecord.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        applyItemLayout(holder, position);
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.titleText.setText("微信提现");
        // created_time is parsed as seconds and multiplied by 1000 for Date; for example "60"
        // becomes 60000 ms. A non-numeric value throws NumberFormatException.
        myHolder.timeText.setText(DateFormatter.format(new Date(Long.valueOf(this.withdrawRecord.getData().get(position).getCreated_time()) * 1000), DateFormatter.DateFormatType.ALL_TIME));
        String status = this.withdrawRecord.getData().get(position).getStatus();
        int money = this.withdrawRecord.getData().get(position).getTransfer_amount();
        // The int amount goes through MoneyUtils.format and is placed into the
        // tag_withdrawed_record resource string.
        myHolder.amountText.setText(String.format(context.getResources().getString(R.string.tag_withdrawed_record), MoneyUtils.format(money)));
        // Codes "1" to "4" show applied, approved, paying out and withdrawal succeeded; any other
        // code shows payout failed. A null status throws here.
        if (status.equals("1")) {
            myHolder.statusText.setText("申请");
        } else if (status.equals("2")) {
            myHolder.statusText.setText("审批通过");
        } else if (status.equals("3")) {
            myHolder.statusText.setText("打款中");
        } else if (status.equals("4")) {
            myHolder.statusText.setText("提现成功");
        } else {
            myHolder.statusText.setText("打款失败");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record, parent, false));
    }

    /**
     * Holds the four text views of item_withdraw_record, found once per holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView amountText;
        public TextView statusText;

        public MyHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Every row is 68dp tall and spans 2 columns; the cast needs twowayview's
     * StaggeredGridLayoutManager.
     */
    private void applyItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        //高度
        lp.height = DensityUtil.dp2px(context, 68.0);
        //占用列数
        lp.span = 2;

        itemView.setLayoutParams(lp);
    }

}
