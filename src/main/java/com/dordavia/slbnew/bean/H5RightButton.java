/*
 * Describes the right-hand title bar button a web page requests; its kind is stored as an int,
 * which RightType turns back into a constant.
 */
package com.dordavia.slbnew.bean;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Map;

/**
 * H5页面设置的标题栏右边按钮
 */
public class H5RightButton {
    public enum RightType {
        Default(0), Share(1), Report(2), Kefu(3);

        public final int value;

        RightType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in order; unmatched codes fall back to Default, so 2 gives Report
         * and 9 gives Default.
         */
        public static RightType getRightImageType(int value) {
            for (RightType rightType : values()) {
                if (rightType.value == value) {
                    return rightType;
                }
            }
            return Default;
        }
    }

    public int rightType;
    public Map<String, Object> data;
    public String thirdId;
    public String otherUserId;
    public String jumpUrl;
    public String text;
    public String imageUrl;
    /**
     * Transient, so Java serialization skips this callback.
     */
    public transient CallBackFunction callBackFunction;
}
