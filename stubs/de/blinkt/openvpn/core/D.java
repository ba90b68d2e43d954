package de.blinkt.openvpn.core;

/** Stand-in for the VPN engine's status: whether a tunnel is up, as TunnelService keeps it. */
public class D {
    static boolean up;

    public static boolean e() {
        return up;
    }
}
