/*
 * Process-wide registry that maps string keys to H5 pages, either activities or fragments. Pages
 * are held by weak references, so registering a page does not keep it alive. Refresh looks a page
 * up without removing it and reloads it. Close removes each listed key and finishes the page only
 * if it is an activity, so a fragment entry is simply dropped. Registering a key twice keeps only
 * the latest page.
 */
package com.dordavia.slbnew.util;

import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.common.H5BaseFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 页面按 key 保存在内存中，供 js 刷新或关闭
 */
public class ActivityUtil {

    private static final ActivityUtil instance = new ActivityUtil();
    /**
     * Values are weak, so after a page is garbage collected get() returns null and refresh or
     * close do nothing for that key. Entries stay in the map until closeWebViewActivity removes
     * them.
     */
    private Map<String, WeakReference<Object>> mWebViewPages = new HashMap<>();

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void putWebViewActivity(String key, H5BaseActivity activity) {
        mWebViewPages.put(key, new WeakReference<Object>(activity));
    }

    public void putWebViewActivity(String key, H5BaseFragment fragment) {
        mWebViewPages.put(key, new WeakReference<Object>(fragment));
    }

    /**
     * 刷新保存的页面
     */
    public void refreshWebView(String key) {
        WeakReference<Object> reference = mWebViewPages.get(key);
        Object page = reference == null ? null : reference.get();
        if (page instanceof H5BaseActivity) {
            H5BaseActivity activity = (H5BaseActivity) page;
            // A finishing activity is skipped, so a page that is closing is not reloaded.
            if (!activity.isFinishing()) {
                activity.refreshUrl();
            }
        } else if (page instanceof H5BaseFragment) {
            H5BaseFragment fragment = (H5BaseFragment) page;
            if (fragment.bridgeWebView != null) {
                fragment.bridgeWebView.reload();
            }
        }
    }

    /**
     * 关闭保存的页面
     */
    public void closeWebViewActivity(List<String> keys) {
        for (String key : keys) {
            WeakReference<Object> reference = mWebViewPages.remove(key);
            Object page = reference == null ? null : reference.get();
            if (page instanceof H5BaseActivity) {
                ((H5BaseActivity) page).finish();
            }
        }
    }
}
