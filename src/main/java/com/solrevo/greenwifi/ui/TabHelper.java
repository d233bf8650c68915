/*
 * Builds the two bottom tabs from parallel static arrays indexed by tab position. getFragments
 * returns the pages in the same order, so index 0 pairs the first icon and title with
 * FreeWifiFrament, and index 1 pairs the second with MyFragment. getTabView inflates one tab
 * indicator and fills its icon and title from tabIcons and tabTitles at the given position.
 */
package com.solrevo.greenwifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.fragment.FreeWifiFrament;
import com.solrevo.greenwifi.ui.fragment.MyFragment;

public class TabHelper {
    /**
     * Each array holds one entry per tab, in the order getFragments uses. getTabView indexes
     * tabIcons and tabTitles directly, so a position of 2 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static int[] tabIcons = {
            R.drawable.selector_app,
            R.drawable.selector_mine
    };
    public final static int[] tabIconsSelected = {
            R.drawable.ic_app_dark,
            R.drawable.ic_mine_dark
    };
    public final static String[] tabLottieAssets = {
            "lottie/tab_app.json",
            "lottie/tab_mine.json"
    };
    public final static int[] tabBgColors = {
            R.color.tab_bg_app,
            R.color.tab_bg_mine
    };
    public final static String[] tabTitles = {
            "首页",
            "我的"
    };

    public static Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[2];
        fragments[0] = FreeWifiFrament.newInstance();
        fragments[1] = MyFragment.newInstance();
        return fragments;
    }

    public static View getTabView(Context context, int position) {
        // Inflating with a null root means the root's XML layout params are not applied until the
        // caller attaches the view somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_indicator, null);
        ImageView icon = view.findViewById(R.id.mTabMainIconIV);
        icon.setImageResource(tabIcons[position]);
        TextView title = view.findViewById(R.id.mTabMainNameTV);
        title.setText(tabTitles[position]);
        return view;
    }
}
