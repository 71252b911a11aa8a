// Stand-in for the VPN engine and the provider's VPN server, which can't run here
// (VpnService.Builder.establish fails under Robolectric). It only keeps the connection state.
package com.cyvaria.safejumper.vpn;

public final class VpnEngine {

    private static boolean connected;

    private VpnEngine() {
    }

    public static void connect() {
        connected = true;
    }

    public static void disconnect() {
        connected = false;
    }

    public static boolean isConnected() {
        return connected;
    }
}
