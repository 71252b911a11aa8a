package com.cyvaria.safejumper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cyvaria.safejumper.AppActivity;
import com.proxy.sh.safejumper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class AppWidgetTest {

    @Test
    public void updatePushesBothButtonsToEveryPlacedWidget() {
        int[] ids = WidgetHost.place(2);
        for (int id : ids) {
            assertNotNull(WidgetHost.host().getViewFor(id).findViewById(R.id.btnWidgetConnct));
            assertNotNull(WidgetHost.host().getViewFor(id).findViewById(R.id.btnWidgetDisconnect));
        }

        Intent connect = WidgetHost.click(ids[1], R.id.btnWidgetConnct);
        assertEquals(AppActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals(AppActivity.SHORTCUT_CONNECT, connect.getAction());
        int reuse = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(reuse, connect.getFlags() & reuse);

        Intent disconnect = WidgetHost.click(ids[0], R.id.btnWidgetDisconnect);
        assertEquals(AppActivity.class.getName(), disconnect.getComponent().getClassName());
        assertEquals(AppActivity.SHORTCUT_DISCONNECT, disconnect.getAction());
    }
}
