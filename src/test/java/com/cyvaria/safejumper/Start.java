package com.cyvaria.safejumper;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaria.safejumper.widget.WidgetHost;
import com.proxy.sh.safejumper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: Robolectric stands in for the device and the home screen. It starts
 * AppActivity from the launcher, places the widget and prints what both show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class Start {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        System.out.println("AppActivity: " + ((TextView) activity.findViewById(R.id.textState)).getText());

        int widget = WidgetHost.place(1)[0];
        for (int button : new int[] {R.id.btnWidgetConnct, R.id.btnWidgetDisconnect}) {
            Button view = WidgetHost.host().getViewFor(widget).findViewById(button);
            System.out.println("Widget button: " + view.getText());
        }
    }
}
