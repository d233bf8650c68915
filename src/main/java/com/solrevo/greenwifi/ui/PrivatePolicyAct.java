/*
 * Reuses the agreement page's views but sets its own title after them, and loads a different page
 * in place of the parent's initData.
 */
package com.solrevo.greenwifi.ui;

import com.solrevo.greenwifi.R;

/**
 * The privacy policy page: the agreement page with its own title and address.
 */
public class PrivatePolicyAct extends UserAgreementAct {
    @Override
    protected void initViews() {
        super.initViews();
        tv_title.setText(getResources().getString(R.string.privacy_policy));
    }

    @Override
    protected void initData() {
        loadUrl("https://docs.example/doc/privacy-policy");
    }
}
