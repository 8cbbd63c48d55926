/*
 * Plain holder for a widget row: widget id, module id and position, each a nullable Long that
 * WidgetRepository.save writes to the column of the same name.
 */
package com.appyet.data;

/**
 * A home-screen widget and the module that it shows.
 */
public class Widget {
    private Long widgetId;
    private Long moduleId;
    private Long position;

    public Long getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(Long widgetId) {
        this.widgetId = widgetId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }
}
