/*
 * Loads the list for the server screen. run starts a config fetch with this object as the
 * callback. On success, the config is saved and the list, with an automatic entry on top, goes to
 * the adapter; on failure, a toast is shown. Both paths end in done, which closes the progress
 * dialog and clears the loading and forced-reload flags.
 */
package okhttp3.internal.secure.widget;

import com.shotvpn.freevpn.R;
import com.squreup.lib.model.Server;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;
import core.app.main.util.ToastUtils;

import java.util.ArrayList;

final class LoadServersTask implements Runnable, ConfigFetcher.Callback {
    final ServerListActivity activity;

    LoadServersTask(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConfigFetcher.fetch(this);
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        AppConfig.saveConfig(result);
        ArrayList<Server> items = AppConfig.getServers();
        // The automatic entry is added only when there is at least one real server, so an empty
        // config shows an empty list rather than a lone automatic row.
        if (items.size() > 0) {
            Server best = new Server();
            best.setType(1);
            items.add(0, best);
        }
        activity.serverAdapter.setItems(items);
        // The updated toast shows only for a forced reload; the flag is read here, before done
        // clears it.
        if (activity.forceReload) ToastUtils.show(activity, R.string.servers_updated);
        done();
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(activity, R.string.load_failed);
        done();
    }

    private void done() {
        activity.dismissProgress();
        activity.isLoading = false;
        activity.forceReload = false;
    }
}
