/*
 * Shows a non-cancelable dialog telling the user how many minutes have passed since a timestamp
 * stored in shared preferences, with close, primary and secondary actions. Each tap only forwards
 * to the listener, which decides whether to dismiss; with no listener set the taps do nothing.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallemex.uic.prefs.SharedPreferencesUtils;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseDialogFragment;

public class OfflineMoneyDialog extends IBaseDialogFragment {

    private OfflineMoneyListener listener;

    public void setOfflineMoneyListener(OfflineMoneyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }


    @Override
    protected void initView(View view) {
        ImageView closeList = view.findViewById(R.id.close_list);
        TextView timeText = view.findViewById(R.id.time);
        LinearLayout toMoneyLayout = view.findViewById(R.id.to_money);
        LinearLayout offlineMoneyLayout = view.findViewById(R.id.offline_money);
        closeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClose();
                }
            }
        });
        toMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPrimaryClick();
                }
            }
        });
        offlineMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onSecondaryClick();
                }
            }
        });
        // The cast expects the stored value to be a long, which is also why the default is 0l;
        // with no stored value the elapsed time counts from the epoch.
        long toHomeCurrentmillis = (long) SharedPreferencesUtils.get(getActivity(),"sp_gohome_cur_timestamp",0l);

        // Integer division truncates: 150000 ms gives 150 seconds, then 2 minutes. A stored time
        // in the future gives a negative count.
        long offlineMinutes = ((System.currentTimeMillis()-toHomeCurrentmillis)/1000/60);
        timeText.setText("您离开了"+offlineMinutes+"分钟");

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_offline_money;
    }

    public interface OfflineMoneyListener{

        void onPrimaryClick();

        void onSecondaryClick();

        void onClose();
    }
}
