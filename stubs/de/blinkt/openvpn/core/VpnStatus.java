package de.blinkt.openvpn.core;

/** Stand-in for the VPN engine's status: whether a tunnel is up, as TunnelService keeps it. */
public class VpnStatus {
    static boolean up;

    public static boolean isVPNActive() {
        return up;
    }
}
