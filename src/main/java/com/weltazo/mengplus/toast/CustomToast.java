/*
 * Builds a toast whose view is made in code: a rounded, dark, translucent frame around a white
 * message, so its look does not depend on the system toast layout. The caller calls show on the
 * result.
 */
package com.weltazo.mengplus.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自带视图的吐司: 视图中的文本为 android.R.id.message
 */
public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    public static CustomToast makeToast(Context context, CharSequence text, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        TextView message = new TextView(context);
        // The system message id lets Toast.setText find this TextView later.
        message.setId(android.R.id.message);
        message.setTextColor(Color.WHITE);
        // Vertical padding is half the horizontal: at density 2, 24 px at the sides and 12 px top
        // and bottom.
        message.setPadding(padding, padding / 2, padding, padding / 2);
        message.setText(text);

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        // An 8 dp corner radius, which is 16 px at density 2.
        background.setCornerRadius(8 * density);

        FrameLayout layout = new FrameLayout(context);
        layout.setBackground(background);
        layout.addView(message);

        CustomToast toast = new CustomToast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
