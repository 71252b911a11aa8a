/*
 * Builds the home-screen widget's views, wires its two buttons to launch AppActivity with either a
 * connect or a disconnect action, and then pushes those views to the widget host.
 */
package com.cyvaria.safejumper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.proxy.sh.safejumper.R;
import com.cyvaria.safejumper.AppActivity;

public class AppWidget extends AppWidgetProvider {
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {        
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_main);            
            
            Intent connectIntent = new Intent(context, AppActivity.class);
            // These flags let an AppActivity already on top receive the connect action rather than
            // having a new instance stacked on it; the disconnect intent sets no such flags.
            connectIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            connectIntent.setAction(AppActivity.SHORTCUT_CONNECT);
            // Both pending intents use request code 0 but stay separate because their actions
            // differ; FLAG_UPDATE_CURRENT keeps a matching one and refreshes its extras.
            PendingIntent connectPendingIntent = PendingIntent.getActivity(context, 0, connectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            
            Intent disconnectIntent = new Intent(context, AppActivity.class);
            disconnectIntent.setAction(AppActivity.SHORTCUT_DISCONNECT);
            PendingIntent disconnectPendingIntent = PendingIntent.getActivity(context, 0, disconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            
            remoteViews.setOnClickPendingIntent(R.id.btnWidgetConnct, connectPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.btnWidgetDisconnect, disconnectPendingIntent);
            
            // Update every instance of this widget at once
            ComponentName myWidget = new ComponentName(context, AppWidget.class);            
            // One view set goes to the whole provider, so the appWidgetIds argument is never read.
            appWidgetManager.updateAppWidget(myWidget, remoteViews);            
    }
}
