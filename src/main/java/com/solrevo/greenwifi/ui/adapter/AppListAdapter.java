/*
 * Shows a list of Programe entries as rows with a name and an icon, in a RecyclerView laid out by
 * the twowayview StaggeredGridLayoutManager. Each bound row is given a fixed height of 60dp and a
 * span of 2. When an entry has no icon, the row falls back to a default drawable. The adapter
 * keeps the caller's list reference, so edits made to that list appear after the caller notifies
 * the adapter.
 */
package com.solrevo.greenwifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.uic.util.DensityUtil;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.entity.Programe;

import java.util.List;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Programe> programes;
    private Context context;

    public AppListAdapter(Context context, List<Programe> programes) {
        this.context = context;
        this.programes = programes;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return (programes != null && programes.size() > 0) ? programes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // setItemLayout casts to the twowayview LayoutParams, so this adapter only works under
        // that layout manager; any other manager throws ClassCastException here.
        setItemLayout(holder, position);

        MyHolder myHolder = (MyHolder) holder;
        myHolder.name.setText(programes.get(position).getName());
        if (programes.get(position).getIcon() != null) {
            // The icon is set as the view background rather than its image, so it stretches to the
            // view's bounds. Both branches set a background, so a recycled holder never keeps the
            // previous row's icon.
            myHolder.icon.setBackground(programes.get(position).getIcon());
        } else myHolder.icon.setBackgroundResource(R.drawable.icon_def);
    }

    /**
     * 设置条目变换的xml文件参数
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // 60dp is converted to pixels for the current screen density each time a row is bound, and
        // a span of 2 makes each row cover two lanes.
        lp.height = DensityUtil.dp2px(context, 60.0);
        lp.span = 2;

        itemView.setLayoutParams(lp);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;

        public MyHolder(View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(R.id.iv_icon);
            this.name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
