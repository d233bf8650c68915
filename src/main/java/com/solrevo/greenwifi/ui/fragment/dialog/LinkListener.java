/*
 * Callbacks for the two links in the agreement text, one per link.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

/**
 * The agreement text's two links.
 */
public interface LinkListener {
    void onPrivacyPolicyClick();

    void onUserAgreementClick();
}
