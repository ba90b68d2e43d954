package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the VPN engine's service interface, bound in the same process. */
public interface h_2 {
    boolean a(boolean replaceConnection);

    abstract class a_2 extends Binder implements h_2 {
        public static h_2 a(IBinder binder) {
            return binder instanceof h_2 ? (h_2) binder : null;
        }
    }
}
