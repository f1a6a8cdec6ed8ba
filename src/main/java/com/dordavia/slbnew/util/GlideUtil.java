/*
 * Loads an image from a URL into an ImageView through Glide, which ties the request to the given
 * context's lifecycle.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
