/*
 * Count badge that rewraps its target. attachTo swaps the target for a FrameLayout in the same
 * parent slot and stacks the badge above it. applyPosition turns mPosition and the margins into
 * FrameLayout gravity and margins. Every setter reapplies the layout or redraws, and the badge
 * stays hidden until show is called.
 */
package com.dordavia.slbnew.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数量角标：把目标View包进一个FrameLayout，角标叠在它上面
 */
public class BadgeView extends TextView {
    /**
     * Rounded background whose color setBadgeBackgroundColor changes.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * Defaults to top right.
     */
    private int mPosition = 2;
    private int mHorizontalMargin;
    private int mVerticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Horizontal padding of 5 dp, which is 10 px at density 2; there is no vertical padding.
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        mBackground.setCornerRadius(8 * density);
        setBackgroundDrawable(mBackground);
        setVisibility(GONE);
        attachTo(target);
    }

    private void attachTo(View target) {
        // The target must already sit in a ViewGroup; a detached target has no parent and fails
        // here.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        // The container takes the target's original index and layout params, so the parent lays it
        // out exactly as it did the target.
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Layout params exist only after the badge is added to the container, so positioning must
        // come last.
        applyPosition();
    }

    private void applyPosition() {
        // Position 3 gives LEFT|BOTTOM. Values outside 1 to 4 still map to a corner: 0 gives top
        // right and 5 gives bottom right.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // 1 左上，2 右上，3 左下，4 右下
        lp.gravity = (mPosition == 1 || mPosition == 3 ? Gravity.LEFT : Gravity.RIGHT)
                | (mPosition >= 3 ? Gravity.BOTTOM : Gravity.TOP);
        // Both sides get the same margin, but only the sides facing the gravity corner move the
        // badge.
        lp.setMargins(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        setLayoutParams(lp);
    }

    public void setBadgePosition(int position) {
        this.mPosition = position;
        applyPosition();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.mHorizontalMargin = horizontal;
        this.mVerticalMargin = vertical;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        // invalidate redraws the badge with the new drawable color.
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
