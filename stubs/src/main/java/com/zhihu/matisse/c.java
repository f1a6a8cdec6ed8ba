// Stand-in for the Matisse image picker's SelectionCreator: the picker's settings, then forResult starts MatisseActivity.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class c {

    private final a matisse;
    private final Set<b> mimeTypes;
    private int maxSelectable = 1;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int theme;

    c(a matisse, Set<b> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** countable: the plain list shows no numbers, so this changes nothing. */
    public c a(boolean countable) {
        return this;
    }

    /** maxSelectable */
    public c b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** restrictOrientation: an ActivityInfo.SCREEN_ORIENTATION_* value. */
    public c c(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** thumbnailScale: the plain list shows no thumbnails, so this changes nothing. */
    public c a(float scale) {
        return this;
    }

    /** theme: a style resource of the app, 0 for none. */
    public c d(int theme) {
        this.theme = theme;
        return this;
    }

    /** imageEngine: the plain list loads no images, so this changes nothing. */
    public c a(com.zhihu.matisse.d.b.a engine) {
        return this;
    }

    /** forResult: opens the picker; the chosen paths come back to onActivityResult, read them with a.a(Intent). */
    public void a(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (b type : mimeTypes) {
            types[i++] = type.mimeType;
        }
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MIME_TYPES, types)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation)
                .putExtra(MatisseActivity.EXTRA_THEME, theme);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
