/*
 * Inflates a subclass layout without attaching it and lets initView fill it. On each onStart, it
 * stretches the dialog window to full width and dims what is behind it by dimAmount. setDimAmount
 * only changes the field, so a new value takes effect at the next onStart.
 */
package com.rallemex.uic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog base: inflates getLayoutId()'s layout and hands it to initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Dim strength runs from 0 for none to 1 for full black, and is 0.5 unless set.
     */
    private float dimAmount = 0.5f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog, not the inflater, adds the view to its window.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    /**
     * Sizes the dialog's window to the screen width and applies the dim amount.
     */
    protected void setupWindow() {
        // getDialog is null when the fragment is shown embedded rather than as a dialog, and then
        // the window is left alone.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
