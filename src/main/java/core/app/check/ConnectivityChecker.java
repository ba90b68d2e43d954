/*
 * Reads the active network once, records in CommonUtils whether the device is offline, then calls
 * the callback at once on the calling thread, so App.context must already be set.
 */
package core.app.check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.app.main.App;
import core.app.main.util.CommonUtils;

public class ConnectivityChecker {
    public interface Callback {
        void onChecked();
    }

    public void check(Callback callback) {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Having no active network and having one that is not connected both count as offline.
        CommonUtils.setOfflineMode(network == null || !network.isConnected());
        callback.onChecked();
    }
}
