/*
 * Shows a non-cancelable prompt to unlock a named network. Tapping unlock hands the name from the
 * arguments to the listener without closing the dialog, and the close icon only dismisses it. The
 * listener lives only in a field, so after the system recreates the dialog it must be set again.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallemex.uic.base.BaseDialogFragment;
import com.solrevo.greenwifi.R;

public class AgainUnlcokFreewifiDialog extends BaseDialogFragment {
    private UnlockListener unlockListener;
    private String wifiName;

    public AgainUnlcokFreewifiDialog() {
    }

    /**
     * The name is kept in the arguments, so a dialog that the system recreates has it too.
     */
    public AgainUnlcokFreewifiDialog(String wifiName) {
        Bundle args = new Bundle();
        args.putString("wifiName", wifiName);
        setArguments(args);
    }

    public void setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps cannot close it; only the close icon does.
        setCancelable(false);
        setupWindow();
    }

    @Override
    protected void initView(View view) {
        // Requires construction through the name constructor; the no-argument one sets no
        // arguments, so getArguments would be null here.
        wifiName = getArguments().getString("wifiName");
        LinearLayout unlock = view.findViewById(R.id.unlock);
        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(unlockListener!=null){
                    unlockListener.onUnlock(wifiName);
                }
            }
        });
        ImageView closeList = view.findViewById(R.id.close);
        closeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_again_unlock_freewifi;
    }


    public interface UnlockListener{
        void onUnlock(String wifiName);
    }
}
