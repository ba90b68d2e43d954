/*
 * Binds the main screen to the VPN service. On connect it wraps the binder in the
 * IOpenVPNServiceInternal interface and stores it on MainActivity; on disconnect it stores null.
 */
package okhttp3.internal.secure.widget;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public final class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // asInterface returns the local object when the service runs in the same process, or a
        // proxy for a remote binder.
        MainActivity.setVpnService(this.activity, IOpenVPNServiceInternal.Stub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Android calls this when the service's connection is lost, so code using the stored
        // service must handle null.
        MainActivity.setVpnService(this.activity, null);
    }
}
