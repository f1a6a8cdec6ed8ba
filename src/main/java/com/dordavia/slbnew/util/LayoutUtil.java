/*
 * Adds one tab per title to a TabLayout, in array order; an empty array adds none.
 */
package com.dordavia.slbnew.util;

import android.support.design.widget.TabLayout;

public class LayoutUtil {

    /**
     * 每个标题添加一个标签
     */
    public static void addTabToTabLayout(String[] titles, TabLayout tabLayout) {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }
}
