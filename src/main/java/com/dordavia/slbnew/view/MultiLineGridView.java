/*
 * A GridView that measures itself to the full height of all its rows. This lets it sit inside a
 * scrolling parent without a scroll area of its own.
 */
package com.dordavia.slbnew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MultiLineGridView extends GridView {
    public MultiLineGridView(Context context) {
        super(context);
    }

    public MultiLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 以最大高度测量，显示全部行
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. With AT_MOST and this huge bound, GridView reports
        // its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  //MeasureSpec 的尺寸只有30位
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
