package com.cyvaria.safejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyvaria.safejumper.vpn.VpnEngine;
import com.cyvaria.safejumper.widget.WidgetHost;
import com.proxy.sh.safejumper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class AppActivityTest {

    private int widget;

    @Before
    public void placeWidget() {
        VpnEngine.disconnect();
        widget = WidgetHost.place(1)[0];
    }

    private static String stateLine(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textState)).getText().toString();
    }

    /** Answers the VPN consent screen that the activity opened. */
    private static void answerConsent(Activity activity, int resultCode) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, null);
    }

    @Test
    public void connectOnFreshStartConnectsOnceConsentIsGiven() {
        Activity activity = Robolectric.buildActivity(AppActivity.class,
                WidgetHost.click(widget, R.id.btnWidgetConnct)).setup().get();
        assertFalse(VpnEngine.isConnected());

        answerConsent(activity, Activity.RESULT_OK);

        assertTrue(VpnEngine.isConnected());
        assertEquals(activity.getString(R.string.state_connected), stateLine(activity));
    }

    @Test
    public void connectReachesRunningActivityThroughOnNewIntent() {
        ShadowVpnService.setPrepareResult(null);
        ActivityController<AppActivity> running = Robolectric.buildActivity(AppActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        assertEquals(running.get().getString(R.string.state_disconnected), stateLine(running.get()));

        running.newIntent(WidgetHost.click(widget, R.id.btnWidgetConnct));

        assertTrue(VpnEngine.isConnected());
        assertEquals(running.get().getString(R.string.state_connected), stateLine(running.get()));
    }

    @Test
    public void disconnectDisconnects() {
        VpnEngine.connect();
        Activity activity = Robolectric.buildActivity(AppActivity.class,
                WidgetHost.click(widget, R.id.btnWidgetDisconnect)).setup().get();

        assertFalse(VpnEngine.isConnected());
        assertEquals(activity.getString(R.string.state_disconnected), stateLine(activity));
    }

    @Test
    public void cancelledConsentConnectsNothing() {
        Activity activity = Robolectric.buildActivity(AppActivity.class,
                WidgetHost.click(widget, R.id.btnWidgetConnct)).setup().get();

        answerConsent(activity, Activity.RESULT_CANCELED);

        assertFalse(VpnEngine.isConnected());
        assertEquals(activity.getString(R.string.state_user_vpn_permission_cancelled), stateLine(activity));
    }
}
