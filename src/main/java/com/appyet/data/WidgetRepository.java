/*
 * Keeps one row per widget id in the Widget table of widgets.db: save inserts or replaces it, and
 * getModuleId reads the module back. SQLiteOpenHelper opens the database on the first read or
 * write and creates the table at that point.
 */
package com.appyet.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps each home-screen widget's module in SQLite.
 */
public class WidgetRepository extends SQLiteOpenHelper {
    public WidgetRepository(Context context) {
        super(context, "widgets.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Widget (WidgetId INTEGER PRIMARY KEY, ModuleId INTEGER, Position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Writes the widget's row, replacing any that its widget id had. */
    public void save(Widget widget) {
        ContentValues values = new ContentValues();
        values.put("WidgetId", widget.getWidgetId());
        values.put("ModuleId", widget.getModuleId());
        values.put("Position", widget.getPosition());
        // With CONFLICT_REPLACE, a row with the same WidgetId key is removed first, so saving
        // twice leaves one row with the latest values.
        getWritableDatabase().insertWithOnConflict("Widget", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The module saved for this widget id, or null. */
    public Long getModuleId(long widgetId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT ModuleId FROM Widget WHERE WidgetId = ?",
                new String[]{String.valueOf(widgetId)})) {
            // No row gives null.
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }
}
