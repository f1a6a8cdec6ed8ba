/*
 * Opens ShareSDK's one-key share panel filled with a title, text, image URL and link.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtil {

    /**
     * 一键分享
     *
     * @param callback 分享结果回调，可为 null
     */
    public static void share(Activity activity, String title, String content, String imageUrl, String url,
                             PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // Without a callback none is set, so share results are not reported to the caller.
        if (callback != null) {
            oks.setCallback(callback);
        }
        oks.show(activity);
    }
}
