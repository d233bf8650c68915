/*
 * Shows a non-cancelable layout whose close button stays hidden for 3.5 seconds and then animates
 * in; tapping it dismisses the dialog and then tells the listener. The show runnable is posted on
 * the inherited handler and removed in onDestroy, so it cannot reach the button after the dialog
 * is destroyed.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallemex.uic.util.AnimUtils;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseDialogFragment;

public class RewardVideoNopaddingDialog extends IBaseDialogFragment {

    private DismissListener listener;

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null) {
            handler.removeCallbacks(showCloseRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }

    ImageView closeButton;
    @Override
    protected void initView(View view) {

        closeButton = view.findViewById(R.id.close);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before onClosed runs, so the listener sees it already
                // closing.
                dismiss();
                if(listener!=null){
                    listener.onClosed();
                }
            }
        });

        // The close button only appears after a delay
        handler.postDelayed(showCloseRunnable,3500);
        FrameLayout adContainer = view.findViewById(R.id.nativeAdContainer);
        adContainer.setTag("dismiss");


    }

    /**
     * The field initializer runs at construction, before initView assigns closeButton; the
     * runnable reads the button only when it fires.
     */
    private Runnable showCloseRunnable = new Runnable() {
        @Override
        public void run() {
            closeButton.setVisibility(View.VISIBLE);
            AnimUtils.animateIn(closeButton,1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reward_video_nopadding;
    }

    public interface DismissListener {
        void onClosed();
    }
}
