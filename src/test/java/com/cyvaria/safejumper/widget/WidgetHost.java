package com.cyvaria.safejumper.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Does the home screen's part: Robolectric's AppWidgetManager drops views pushed to a provider,
 * so this hands them on to every placed instance of it.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    public static ShadowAppWidgetManager host() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Places widgets with a first layout that has no buttons; the host's APPWIDGET_UPDATE then reaches AppWidget. */
    public static int[] place(int count) {
        return host().createWidgets(AppWidget.class, android.R.layout.simple_list_item_1, count);
    }

    /** Clicks a button of a placed widget and returns the intent it started. */
    public static Intent click(int appWidgetId, int buttonId) {
        host().getViewFor(appWidgetId).findViewById(buttonId).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
