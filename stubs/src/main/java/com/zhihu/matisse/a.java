// Stand-in for the Matisse image picker's entry (Matisse): from(Activity) and obtainPathResult(Intent).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public final class a {

    /** The result Intent's extra holding the chosen paths (ArrayList<String>). */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private a(Activity activity) {
        this.activity = activity;
    }

    /** from: starts a picker request for activity. */
    public static a a(Activity activity) {
        return new a(activity);
    }

    /** choose: the kinds of images to list. */
    public c a(Set<b> mimeTypes) {
        return new c(this, mimeTypes);
    }

    /** obtainPathResult: the chosen paths of a picker result. */
    public static List<String> a(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
