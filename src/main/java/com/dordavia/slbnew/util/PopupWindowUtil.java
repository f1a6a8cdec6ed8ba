package com.dordavia.slbnew.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordavia.slbnew.bean.TaskType;

import java.util.List;

/**
 * Builds a drop-down list of task types entirely in code, with no layout file, and reports taps
 * through the caller's listener.
 */
public class PopupWindowUtil {

    /**
     * 在 anchor 下方弹出所有任务类型，条目的 tag 是它的下标
     */
    public static void showAllTaskTypePopWindow(Activity activity, List<TaskType> taskTypes, View anchor,
                                                final View.OnClickListener listener) {
        // Each row is a TextView in this vertical white LinearLayout, which becomes the popup's
        // content.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The popup is full width, its height fits the rows, and the last argument makes it
        // focusable so it receives touches and back presses.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // At density 3, 12 dp becomes 36 px of padding on every side.
        int padding = ScreenUtils.dipToPixels(activity, 12);
        for (int i = 0; i < taskTypes.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(taskTypes.get(i).getLabel());
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            // The tag is the row's index in taskTypes, so the listener can look up
            // taskTypes.get((Integer) v.getTag()).
            item.setTag(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the caller's handler runs, and that handler
                    // receives the tapped row view.
                    popupWindow.dismiss();
                    listener.onClick(v);
                }
            });
            content.addView(item);
        }
        // Setting a background drawable lets outside touches dismiss the popup on older API
        // levels.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
