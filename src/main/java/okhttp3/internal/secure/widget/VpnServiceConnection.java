package okhttp3.internal.secure.widget;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Stores the bound service interface on the activity.
        MainActivity.setVpnService(this.activity, de.blinkt.openvpn.core.h_2.a_2.a(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        // Disconnection clears the stored interface to null, so later use can see the service is
        // gone.
        MainActivity.setVpnService(this.activity, (de.blinkt.openvpn.core.h_2) null);
    }
}
