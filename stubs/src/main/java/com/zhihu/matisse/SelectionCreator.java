// Stand-in for the Matisse image picker's SelectionCreator: the picker's settings, then forResult starts MatisseActivity.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int theme;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** The plain list shows no numbers, so this changes nothing. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** At most this many images. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** An ActivityInfo.SCREEN_ORIENTATION_* value. */
    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** The plain list shows no thumbnails, so this changes nothing. */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /** A style resource of the app, 0 for none. */
    public SelectionCreator theme(int theme) {
        this.theme = theme;
        return this;
    }

    /** The plain list loads no images, so this changes nothing. */
    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    /** Opens the picker; the chosen paths come back to onActivityResult, read them with Matisse.obtainPathResult(Intent). */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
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
