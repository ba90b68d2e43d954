package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Stand-in for the VPN engine's service: it opens no tunnel, but keeps the state, sends the status
 * broadcasts and, each second of a session, the elapsed seconds in the "time" extra.
 */
public class TunnelService extends Service {
    public static final String ACTION_STATUS = "de.blinkt.openvpn.STATUS";
    public static final String ACTION_TIME = "de.blinkt.openvpn.TIME";
    public static final String CONNECTED = "CONNECTED";
    private final Handler handler = new Handler();
    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(ACTION_TIME).putExtra("time", ++seconds));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(tick);
        seconds = 0;
        VpnStatus.up = true;
        sendBroadcast(new Intent(ACTION_STATUS).putExtra("status", CONNECTED));
        handler.postDelayed(tick, 1000);
        return START_NOT_STICKY;
    }

    boolean stop() {
        handler.removeCallbacks(tick);
        if (!VpnStatus.up) return false;
        VpnStatus.up = false;
        sendBroadcast(new Intent(ACTION_STATUS).putExtra("status", "DISCONNECTED"));
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IOpenVPNServiceInternal.Stub() {
            @Override
            public boolean stopVPN(boolean replaceConnection) {
                return stop();
            }
        };
    }

    @Override
    public void onDestroy() {
        stop();
    }
}
