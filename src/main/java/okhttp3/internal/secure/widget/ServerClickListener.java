/*
 * Saves the tapped server as the selection and closes the server screen; main shows the new choice
 * in onResume through showServer.
 */
package okhttp3.internal.secure.widget;

import com.squreup.lib.model.Server;

import core.app.main.adapter.ServerAdapter;
import core.app.main.data.AppConfig;

final class ServerClickListener implements ServerAdapter.OnItemClickListener {
    final ServerListActivity activity;

    ServerClickListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Server server) {
        AppConfig.setSelectedServer(server);
        activity.finish();
    }
}
