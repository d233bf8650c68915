/*
 * Lists the entries of one TransactionDetails record, one row each, showing a name, a formatted
 * creation time and a reward amount. The row count comes from details.getData() and is zero when
 * either details or its data list is null. Each bind fixes the row at 68dp with a span of 2, then
 * chooses the amount template from the entry's status.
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
import com.solrevo.greenwifi.entity.TransactionDetails;
import com.solrevo.greenwifi.utils.DateFormatter;

import java.util.Date;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class RewardUseDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TransactionDetails details;
    private Context context;

    public RewardUseDetailRecycleAdapter(Context context, TransactionDetails details) {
        this.context = context;
        this.details = details;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_use_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return (details != null && details.getData()!=null && details.getData().size() > 0) ? details.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setItemLayout(holder, position);

        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder h = (MyHolder) holder;
        h.nameView.setText(details.getData().get(position).getName());
        // created_time is taken as seconds and multiplied by 1000 to get the milliseconds Date
        // expects; for example, 120 becomes 120000. The result is printed in the ALL_TIME format.
        h.timeView.setText(DateFormatter.format(new Date(Long.valueOf(details.getData().get(position).getCreated_time()) * 1000), DateFormatter.DateFormatType.ALL_TIME));

        String accountStatus = details.getData().get(position).getStatus();
        String count = details.getData().get(position).getGold();


        // Status "1" selects the withdraw_reward template and any other status selects
        // consumption_reward, and gold is inserted as its argument. A null status throws
        // NullPointerException here.
        if (accountStatus.equals("1")) {
            h.amountView.setText(String.format(context.getResources().getString(R.string.withdraw_reward), count));
        } else {
            h.amountView.setText(String.format(context.getResources().getString(R.string.consumption_reward), count));
        }
    }

    /**
     * 设置条目变换的xml文件参数
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // The height is converted from dp to pixels for the current density on every bind. The
        // cast above requires the twowayview layout manager.
        lp.height = DensityUtil.dp2px(context, 68.0);
        lp.span = 2;

        itemView.setLayoutParams(lp);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView amountView;

        public MyHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.tv_detail_name);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.amountView = itemView.findViewById(R.id.tv_money);
        }
    }
}
