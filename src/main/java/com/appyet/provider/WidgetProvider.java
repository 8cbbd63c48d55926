/*
 * Fills a widget's title: updateWidget looks up the module id saved for the widget id and shows
 * the name at index moduleId - 1 of the module list, whose ids start at 1.
 */
package com.appyet.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;
import com.ubicar.track.R;

/**
 * The home-screen widget: shows the name of the module chosen for it.
 */
public class WidgetProvider extends AppWidgetProvider {
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int position) {
        Long moduleId = ((ApplicationContext) context.getApplicationContext()).widgetRepository.getModuleId(appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Module id 2 gives index 1, the second name in R.array.modules.
        views.setTextViewText(R.id.widget_title, Module.getModules(context).get(moduleId.intValue() - 1).getName());
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
