// Stand-in for the Matisse image picker's MimeType enum: the image kinds the picker can list.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum b {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeType;

    b(String mimeType) {
        this.mimeType = mimeType;
    }

    /** ofAll: every kind. */
    public static Set<b> a() {
        return EnumSet.allOf(b.class);
    }
}
