/*
 * Shows a non-cancelable layout that, by default, closes itself 500 ms after its view is built, or
 * earlier when the close icon is tapped, calling the listener's onClosed in both cases. Both paths
 * share one main-thread handler, and clearing its queue on a tap and in onDestroy keeps the timer
 * from firing after the dialog is gone.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import base.lib.common.log.LogUtils;
import com.rallemex.uic.base.BaseDialogFragment;
import com.solrevo.greenwifi.R;

public class CpNativeDialog extends BaseDialogFragment {

    public CpNativeDialog() {
    }

    /**
     * The activity argument is not used; this behaves like the no-argument constructor.
     */
    public CpNativeDialog(Activity activity) {

    }
    public CloseListener closeListener;
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }

    public void setCloseListener(CloseListener listener){
        this.closeListener =listener;
    }
    /**
     * Setting this to true before initView skips the self-close timer, leaving only the close
     * icon.
     */
    boolean autoDismiss = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    @Override
    protected void initView(View view) {
        ImageView closeList = view.findViewById(R.id.close);
        closeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies, so the listener sees the dialog already closing.
                // The pending auto-close is dropped, so the listener hears of one close.
                handler.removeCallbacksAndMessages(null);
                dismiss();
                if(closeListener!=null){
                    closeListener.onClosed();
                }
            }
        });
        LogUtils.log("CpNativeDialog-------->init");
        // Closes itself shortly after being shown
        if(!autoDismiss) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The host may be stopped by now.
                    dismissAllowingStateLoss();
                    if(closeListener!=null){
                        closeListener.onClosed();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the timer if the dialog is destroyed before the 500 ms pass, so onClosed is not
        // called for a destroyed dialog.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cp_native;
    }

    public interface CloseListener{
        void onClosed();
    }
}
