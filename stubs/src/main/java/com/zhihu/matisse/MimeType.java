// Stand-in for the Matisse image picker's MimeType enum: the image kinds the picker can list.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Every kind. */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
