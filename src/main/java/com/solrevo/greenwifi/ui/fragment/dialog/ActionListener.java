/*
 * Callback pair a dialog uses to report its confirm or cancel button.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

/**
 * The two answers of a dialog.
 */
public interface ActionListener {
    void onConfirm();

    void onCancel();
}
