/*
 * Item click handler for the widget configuration list. The tapped module is stored as a Widget
 * row tied to the activity's appWidgetId at position 0. The handler returns RESULT_OK with that
 * id, pushes a first widget update and finishes. If any step throws, the error is logged, a toast
 * appears, and the activity stays open so another module can be picked.
 */
package app.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.appyet.activity.WidgetConfigureActivity;
import com.appyet.data.Widget;
import com.appyet.provider.WidgetProvider;
import com.ubicar.track.R;
import app.core.log.ErrorLogger;

public class WidgetModuleClickListener implements AdapterView.OnItemClickListener {
    public final WidgetConfigureActivity activity;

    public WidgetModuleClickListener(WidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            com.appyet.data.Module module = WidgetConfigureActivity.getModuleAdapter(activity).getItem(position);
            Widget widget = new Widget();
            // The int appWidgetId is widened to long for the Widget record.
            widget.setWidgetId((long) activity.appWidgetId);
            widget.setModuleId(module.getModuleId());
            // Each new widget starts at position 0.
            widget.setPosition(0L);
            WidgetConfigureActivity.getAppContext(activity).widgetRepository.save(widget);

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId);
            // The widget host needs RESULT_OK with EXTRA_APPWIDGET_ID to keep the new widget;
            // without it, placement is cancelled.
            activity.setResult(Activity.RESULT_OK, resultValue);

            // Push widget update
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigureActivity.getAppContext(activity));
            // The update is pushed directly because the system does not send the first update when
            // a configuration activity is used. The 0 matches the stored position.
            WidgetProvider.updateWidget(WidgetConfigureActivity.getAppContext(activity), appWidgetManager, activity.appWidgetId, 0);

            // Finish runs only after save, result and update succeed. A failure earlier jumps to
            // the catch and leaves the activity open.
            activity.finish();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            Toast.makeText(WidgetConfigureActivity.getAppContext(activity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}
