/*
 * Handles widget setup for the host: it keeps the widget id from the intent and lists the modules
 * of R.array.modules, and the list's click listener receives this activity. The adapter and app
 * context are exposed through static accessors.
 */
package com.appyet.activity;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;
import app.ui.BaseActivity;
import app.ui.WidgetModuleClickListener;

/**
 * Started by the widget host: lists the app's modules, one of which the new widget will show.
 */
public class WidgetConfigureActivity extends BaseActivity {
    public int appWidgetId;
    public ArrayAdapter<Module> moduleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVALID_APPWIDGET_ID when the host sent no id.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Each row shows the module name via toString(); row position p holds module id p + 1.
        moduleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Module.getModules(this));
        ListView listView = new ListView(this);
        listView.setAdapter(moduleAdapter);
        listView.setOnItemClickListener(new WidgetModuleClickListener(this));
        setContentView(listView);
    }

    public static ArrayAdapter<Module> getModuleAdapter(WidgetConfigureActivity activity) {
        return activity.moduleAdapter;
    }

    public static ApplicationContext getAppContext(WidgetConfigureActivity activity) {
        return activity.appContext;
    }
}
