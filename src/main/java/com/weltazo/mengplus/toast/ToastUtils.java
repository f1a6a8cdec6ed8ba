/*
 * Shows one toast at a time on the main thread. Each show() posts a task that cancels the previous
 * toast and builds a new CustomToast from the application context. The task then applies text
 * color, position and background from static settings before showing it. The settings use -1 or
 * DEFAULT_COLOR as unset markers, and each unset setting leaves the toast's own look in place.
 * AppContextHolder.init() must have run first.
 */
package com.weltazo.mengplus.toast;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 在主线程中展示吐司, 可按需应用位置、背景与字体颜色
 */
public final class ToastUtils {

    /**
     * 未设置颜色时的标记值
     */
    private static final int DEFAULT_COLOR = -16777217;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by the posted show tasks; cancelToast() clears it.
     */
    private static CustomToast currentToast;

    /**
     * A value of -1 in any of these three means not set; see the check before setGravity().
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;

    private static int backgroundColor = DEFAULT_COLOR;
    /**
     * A resource id here takes precedence over backgroundColor.
     */
    private static int backgroundResId = -1;

    private static int textColor = DEFAULT_COLOR;

    /**
     * 应用背景资源
     */
    private static void applyBackground(TextView view) {
        // Relies on currentToast having just been created by postToast().
        View toastView = currentToast.getView();
        if (backgroundResId != -1) {
            //设置背景资源
            toastView.setBackgroundResource(backgroundResId);
            //去掉文本自身的背景色
            view.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != DEFAULT_COLOR) {
            //获取背景
            Drawable toastDrawable = toastView.getBackground();
            Drawable tvDrawable = view.getBackground();
            if (toastDrawable != null && tvDrawable != null) {
                //当两个都有背景的时候 只给Toast自带的背景着色 去掉文本背景
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                view.setBackgroundColor(Color.TRANSPARENT);
            } else if (toastDrawable != null) {
                //只有Toast有背景
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (tvDrawable != null) {
                //只有文本有背景
                tvDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                //都没有背景时使用纯色
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * 自定义Toast文案
     *
     * @param s
     */
    public static void show(@NonNull CharSequence s) {
        // Always uses the short duration.
        postToast(s, Toast.LENGTH_SHORT);
    }

    /**
     * 取消吐司
     */
    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            // Cleared so a later cancel does nothing until a new toast is shown.
            currentToast = null;
        }
    }

    private static void postToast(final CharSequence s, final int duration) {
        // Posting to the main looper lets show() be called from any thread, such as by
        // DownloadHelper's error toast.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps only one toast on screen when messages arrive quickly.
                cancelToast();
                currentToast = CustomToast.makeToast(AppContextHolder.getAppContext(), s, duration);
                TextView tvMessage = currentToast.getView().findViewById(android.R.id.message);
                // Read before setTextAppearance() replaces the text color, so it can be restored
                // below.
                int originalTextColor = tvMessage.getCurrentTextColor();
                TextViewCompat.setTextAppearance(tvMessage, android.R.style.TextAppearance);

                if (textColor != DEFAULT_COLOR) {
                    tvMessage.setTextColor(textColor);
                } else {
                    //未设置字体颜色时恢复原有颜色
                    tvMessage.setTextColor(originalTextColor);
                }

                //仅在设置过位置时应用
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    // Once any of the three is set, all three are passed, so the unset ones go
                    // through as -1.
                    currentToast.setGravity(gravity, xOffset, yOffset);
                }
                // Runs after text styling; its branches may clear the message view's own
                // background.
                applyBackground(tvMessage);
                currentToast.show();
            }
        });
    }

}
