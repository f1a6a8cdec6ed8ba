// Stand-in for the Matisse image picker's screen: lists the device's images (MediaStore) with checkable rows and returns the chosen paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the chosen images' file paths as a plain text list, where the real picker shows a grid of
 * thumbnails with albums.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_ORIENTATION = "extra_orientation";
    public static final String EXTRA_THEME = "extra_theme";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button okButton;
    private int maxSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, -1));
        maxSelectable = intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        loadImages(intent.getStringArrayExtra(EXTRA_MIME_TYPES));

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > maxSelectable) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(MatisseActivity.this, "最多只能选择" + maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
                }
                okButton.setEnabled(listView.getCheckedItemCount() > 0);
            }
        });

        okButton = new Button(this);
        okButton.setText("确定");
        okButton.setEnabled(false);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(paths.get(i));
                    }
                }
                // Only the path list is returned, unlike real Matisse, which also returns the
                // chosen content URIs under its own extra.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, chosen));
                finish();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The newest images first, of the given MIME types. */
    private void loadImages(String[] mimeTypes) {
        String selection = MediaStore.Images.Media.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.length, "?")) + ")";
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, mimeTypes,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }
}
