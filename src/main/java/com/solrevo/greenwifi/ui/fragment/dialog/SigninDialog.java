/*
 * Shows a non-cancelable sign-in dialog made of a list of days from SigninDialogAdapter, a day
 * counter read from shared preferences with a matching animation drawable, and either two action
 * areas or a tip text. Whether the close button appears depends on the delay in the arguments, the
 * closeEnabled flag and AppStateUtil.shouldShowTip. Left, right and close taps go to the listener,
 * and only the close tap also dismisses the dialog.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallemex.uic.prefs.SharedPreferencesUtils;
import com.rallemex.uic.util.AnimUtils;
import com.rallemex.uic.view.SpacingTextView;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.adapter.SigninDialogAdapter;
import com.solrevo.greenwifi.ui.base.IBaseDialogFragment;
import com.solrevo.greenwifi.utils.AppStateUtil;

import org.lucasr.twowayview.widget.TwoWayView;

public class SigninDialog extends IBaseDialogFragment {


    private int delaySeconds;
    private SigninListener listener;

    public SigninDialog() {
    }

    /**
     * The delay is kept in the arguments, so a dialog that the system recreates has it too.
     */
    public SigninDialog(int delaySeconds) {
        Bundle args = new Bundle();
        args.putInt("delaySeconds", delaySeconds);
        setArguments(args);
    }

    public void setSigninListener(SigninListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }

    public TwoWayView dayList;
    SpacingTextView tipText;
    /**
     * Read only when the delay runs out, and the button appears then only if this is true at that
     * moment, so callers set it before the delay ends.
     */
    public boolean closeEnabled;
    LinearLayout leftLayout,rightLayout;
    @Override
    protected void initView(View view) {
        // Requires the delay constructor; the no-argument one sets no arguments, so getArguments
        // would be null here.
        delaySeconds = getArguments().getInt("delaySeconds");
        final ImageView closeButton = view.findViewById(R.id.close_list);
        dayList = view.findViewById(R.id.day_list);
        dayList.setHasFixedSize(true);

        SigninDialogAdapter listAdapter = new SigninDialogAdapter(getActivity());
        dayList.setAdapter(listAdapter);
        tipText = view.findViewById(R.id.tip);
        leftLayout = view.findViewById(R.id.left_layout);
        rightLayout = view.findViewById(R.id.right_layout);

        // A negative delay hides the close button
        if(delaySeconds>=0) {
            // new Handler() binds to the looper of the thread running initView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(closeEnabled) {
                        AnimUtils.animateIn(closeButton, 1000);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
            }, delaySeconds * 1000);
        }else{
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onCloseClick();
                }
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onLeftClick();
                }
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRightClick();
                }
            }
        });
        // This block runs after the delay check, so in the tip case the close button is shown at
        // once, even when a negative delay hid it.
        if(!AppStateUtil.shouldShowTip()){
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        }else{
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }

        SpacingTextView dayView = view.findViewById(R.id.day_text);
        // The cast expects the value to be stored as an int; with nothing stored the count is 0.
        int day = (int) SharedPreferencesUtils.get(getActivity(),"sp_signin_day_count",0);
        // String.format fills the resource string's format specifier with the day count as text.
        dayView.setText(String.format(getResources().getString(R.string.signin_day_str),String.valueOf(day)));

        ImageView zhuanpanImage = view.findViewById(R.id.signin_zhuanpan);

        // Days 0 to 6 each pick their own animation drawable; any other count leaves the layout's
        // background unchanged.
        if(day==0){
            zhuanpanImage.setBackgroundResource(R.drawable.state_zero_anim);
        }
        if(day==1){
            zhuanpanImage.setBackgroundResource(R.drawable.state_one_anim);
        }
        if(day==2){
            zhuanpanImage.setBackgroundResource(R.drawable.state_two_anim);
        }
        if(day==3){
            zhuanpanImage.setBackgroundResource(R.drawable.state_three_anim);
        }
        if(day==4){
            zhuanpanImage.setBackgroundResource(R.drawable.state_four_anim);
        }
        if(day==5){
            zhuanpanImage.setBackgroundResource(R.drawable.state_five_anim);
        }
        if(day==6){
            zhuanpanImage.setBackgroundResource(R.drawable.state_six_anim);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.signin;
    }

    public interface SigninListener{
        void onLeftClick();
        void onRightClick();
        void onCloseClick();
    }
}
