/*
 * Shows a non-cancelable prompt for a network's password, prefilled from the arguments, with a
 * label that toggles masking. Confirm hides the keyboard and checks the entry, which must be
 * non-empty and at least 8 characters long. Only a valid entry reaches the listener, together with
 * the network name, and the dialog stays open for the caller to close. Cancel dismisses without
 * calling the listener.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseDialogFragment;
import com.solrevo.greenwifi.utils.KeyboardUtils;

public class WifiPasswprdDialog extends IBaseDialogFragment {

    private String wifiName;
    private String password;
    private PasswordListener submitListener;

    public WifiPasswprdDialog() {
    }

    /**
     * defaultPassword prefills the field. count is not read. The name and password are kept in the
     * arguments, so a dialog that the system recreates has them too.
     */
    public WifiPasswprdDialog(String wifiName, String defaultPassword, int count){
        Bundle args = new Bundle();
        args.putString("wifiName", wifiName);
        args.putString("password", defaultPassword);
        setArguments(args);
    }
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }

    public void setSubmitListener(PasswordListener listener){
        this.submitListener = listener;
    }
    @Override
    protected void initView(View view) {
        // Requires the three-argument constructor; with the no-argument one getArguments is null
        // here.
        this.wifiName = getArguments().getString("wifiName");
        this.password= getArguments().getString("password");
        TextView wifiNameText= view.findViewById(R.id.wifiname);
        final EditText passwordText = view.findViewById(R.id.password);
        final TextView infoText = view.findViewById(R.id.info);
        TextView cancel= view.findViewById(R.id.cancel);
        TextView confirm= view.findViewById(R.id.confirm);

        wifiNameText.setText(String.format(getResources().getString(R.string.wifi_name_info),wifiName));
        // A null default leaves the field empty.
        passwordText.setText(password);
        // Toggles between showing and masking the password
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's current text decides the state. If it reads hide_password, the field
                // switches to a visible-password input and the label to show_password; anything
                // else masks the field and sets the label to hide_password. The layout's initial
                // label therefore decides what the first tap does.
                if(infoText.getText().equals(getResources().getString(R.string.hide_password))){
                    infoText.setText(getResources().getString(R.string.show_password));
                    passwordText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    infoText.setText(getResources().getString(R.string.hide_password));
                    passwordText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyboardUtils.hideSoftInput(passwordText);

                // Checks run in order, and an empty entry gets one toast while a short one gets
                // another. For example, "abc1234" is 7 characters long and is refused.
                if(TextUtils.isEmpty(passwordText.getText().toString())){
                    Toast.makeText(getActivity(),"请输入WIFI密码",Toast.LENGTH_SHORT).show();
                }else{
                    // Length counts Java chars, so eight spaces pass.
                    if(passwordText.getText().toString().length()<8){
                        Toast.makeText(getActivity(),"密码至少8位",Toast.LENGTH_SHORT).show();
                    }else {
                        if(submitListener!=null){
                            // Passes the name from the arguments, not from the label, and the text
                            // as typed, without trimming.
                            submitListener.onSubmit(wifiName,passwordText.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wifi_password;
    }

    public interface PasswordListener{
        void onSubmit(String wifiName,String password);
    }
}
