/*
 * Abstract base for batch database writes. It holds the SQL, the rows and a context for a
 * subclass, which binds rows in setStatement and undoes its work in rollBack. isBulking starts
 * true for every instance.
 */
package com.dordavia.slbnew.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * 批量写入数据库：子类把list中的数据绑定到语句上，isBulking为false时停止
 */
public abstract class BulkDatabase<T> {
    protected String sql;
    protected ArrayList<T> list;
    protected Context context;
    protected boolean isBulking = true;

    public BulkDatabase(String sql, ArrayList<T> list, Context context) {
        this.sql = sql;
        this.list = list;
        this.context = context;
    }

    public abstract void setStatement(SQLiteStatement statement);

    protected abstract void rollBack();
}
