package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the VPN engine's service interface, bound in the same process. */
public interface IOpenVPNServiceInternal {
    boolean stopVPN(boolean replaceConnection);

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            // Null for a binder from another process; AIDL stubs return a proxy.
            return binder instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) binder : null;
        }
    }
}
