/*
 * Inserts each FileInfo in the inherited list as one row by binding its fileName to the first
 * parameter of the prepared statement.
 */
package com.dordavia.slbnew.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class MyInsertBulkDatabase extends BulkDatabase<FileInfo> {

    public MyInsertBulkDatabase(String sql, ArrayList<FileInfo> list, Context context) {
        super(sql, list, context);
    }

    @Override
    public void setStatement(SQLiteStatement statement) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            FileInfo fileInfo = list.get(i);
            // Checked before each row, so clearing isBulking mid-run stops the loop and leaves
            // later entries uninserted.
            if (!isBulking) {
                break;
            }
            statement.bindString(1, fileInfo.fileName);
            statement.executeInsert();
        }
    }

    /**
     * Empty override: nothing is undone here.
     */
    @Override
    protected void rollBack() {
    }
}
