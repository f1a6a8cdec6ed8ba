/*
 * Binds a URL's image to an ImageView through the xUtils image loader.
 */
package com.dordavia.slbnew.util;

import android.widget.ImageView;

import org.xutils.x;

public class ImageUtil {

    public static void bind(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }
}
