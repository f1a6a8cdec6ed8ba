/*
 * A row with a left icon, a left text and a right text. The constructor reads these three values
 * from XML attributes into fields, then init inflates the layout and applies them. The public
 * setters change the child views afterwards without touching the fields.
 */
package com.dordavia.slbnew.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.util.GlideUtil;

public class LineSuperTextView extends RelativeLayout {
    private ImageView iv_item_leftimg;
    private TextView tv_item_leftvalue;
    private TextView tv_item_rightvalue;

    private int leftIconId;
    private String leftText;
    private String rightText;

    public LineSuperTextView(Context context) {
        this(context, null);
    }

    public LineSuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs may be null when the one- or two-argument constructor is used. In that case every
        // lookup returns its default.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineSuperTextView, defStyleAttr, 0);
        int index = R.styleable.LineSuperTextView_leftIcon;
        // When no leftIcon attribute is set, the row falls back to icon_load_fail.
        leftIconId = typedArray.getResourceId(index, R.drawable.icon_load_fail);

        index = R.styleable.LineSuperTextView_leftText;
        // getString returns null for a missing attribute, and setText(null) then shows empty text.
        leftText = typedArray.getString(index);

        index = R.styleable.LineSuperTextView_rightText;
        rightText = typedArray.getString(index);

        // Recycling before init is fine, because the values are already copied into fields.
        typedArray.recycle();     //*使用完成记得要回收资源*

        init();
    }

    /**
     * 初始化view的显示
     */
    private void init() {
        // Inflating with this as the root attaches the children to this RelativeLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_line_supetext, this);
        iv_item_leftimg = inflate.findViewById(R.id.iv_item_leftimg);
        tv_item_leftvalue = inflate.findViewById(R.id.tv_item_leftvalue);
        tv_item_rightvalue = inflate.findViewById(R.id.tv_item_rightvalue);

        iv_item_leftimg.setImageResource(leftIconId);
        tv_item_leftvalue.setText(leftText);
        tv_item_rightvalue.setText(rightText);
    }

    public void setLeftIconId(int id) {
        iv_item_leftimg.setImageResource(id);
    }

    /**
     * Loads the image from a URL into the left icon through GlideUtil, instead of from a resource.
     */
    public void setLeftIconUrl(String leftIconUrl){
        GlideUtil.loadImage(getContext(),iv_item_leftimg,leftIconUrl);
    }
    public void setLeftText(String text) {
        tv_item_leftvalue.setText(text);
    }

    public void setRightText(String text) {
        tv_item_rightvalue.setText(text);
    }
}
