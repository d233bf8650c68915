/*
 * Shows a non-cancelable agreement dialog whose text ends with two clickable links, one for the
 * user agreement and one for the privacy policy. Link taps go to the link listener, and agree and
 * refuse go to the action listener. None of them dismisses the dialog, so callers close it. Both
 * listeners are optional, and a tap with none set does nothing.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.rallemex.uic.base.BaseDialogFragment;
import com.solrevo.greenwifi.R;

public class UserAgreementDialog extends BaseDialogFragment {

    private TextView agreeView,refuseView,agreementText;
    private ActionListener actionListener;
    private LinkListener linkListener;
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }
    @Override
    protected void initView(View view) {
        agreeView = view.findViewById(R.id.agree);
        refuseView = view.findViewById(R.id.refuse);
        agreementText = view.findViewById(R.id.agreement);
        // Starts from the layout's text, so the span offsets below depend on that text's last
        // characters.
        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementText.getText());

        // Two links at the end of the agreement text
        ClickableSpan clickableSpan1 =new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(linkListener!=null){
                    linkListener.onUserAgreementClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws each link blue and underlined on top of the default link style.
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        // Covers four characters ending five before the end: for text of length 100 this is 91 to
        // 95. The text must be at least 9 characters long, or setSpan throws.
        ssb.setSpan(clickableSpan1,ssb.length()-9,ssb.length()-5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 =new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(linkListener!=null){
                    linkListener.onPrivacyPolicyClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        // Covers the last four characters, 96 to 100 for the same length, leaving index 95 between
        // the two links unspanned.
        ssb.setSpan(clickableSpan2,ssb.length()-4,ssb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        agreementText.setText(ssb);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onConfirm();
                }
            }
        });

        refuseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onCancel();
                }
            }
        });
    }

    public void setActionListener(ActionListener listener){
        this.actionListener =listener;
    }

    public void setLinkListener(LinkListener listener){
        this.linkListener =listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }
}
