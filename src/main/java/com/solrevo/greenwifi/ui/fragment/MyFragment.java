/*
 * Shows the "mine" tab's page: a plain fragment that inflates fragment_my and keeps no state of
 * its own.
 */
package com.solrevo.greenwifi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrevo.greenwifi.R;

/**
 * The "mine" tab.
 */
public class MyFragment extends Fragment {
    /**
     * Takes no arguments, so there is nothing to restore when the fragment manager recreates it.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }
}
