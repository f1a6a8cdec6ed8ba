// Stand-in for the Matisse image picker's entry class: from(Activity) and obtainPathResult(Intent).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The result Intent's extra holding the chosen paths (ArrayList<String>). */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /** Starts a picker request for activity. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The kinds of images to list. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The chosen paths of a picker result. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
