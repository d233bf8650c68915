/*
 * Shows the loading layout with no behaviour of its own; a dim amount of zero leaves the screen
 * behind it undarkened.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.view.View;

import com.rallemex.uic.base.BaseDialogFragment;
import com.solrevo.greenwifi.R;

public class LoadingDialog extends BaseDialogFragment {

    public LoadingDialog(){
        setDimAmount(0);
    }
    @Override
    protected void initView(View view) {



    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }
}
