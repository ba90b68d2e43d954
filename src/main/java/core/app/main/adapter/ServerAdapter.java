/*
 * Lists servers as text rows and reports a tapped server to the listener given by
 * setOnItemClickListener; a type-1 entry shows the automatic-server label instead of its name.
 */
package core.app.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.shotvpn.freevpn.R;
import com.squreup.lib.model.Server;

import java.util.ArrayList;

public class ServerAdapter extends TextAdapter<Server> {
    public interface OnItemClickListener {
        void onItemClick(Server server);
    }

    private OnItemClickListener listener;

    public ServerAdapter(Context context, ArrayList<Server> items) {
        super(context, items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(TextView view, Server server) {
        view.setText(server.getType() == 1 ? context.getString(R.string.auto_server) : server.getName());
        // The listener field is read when the row is tapped, so setOnItemClickListener must be
        // called before the user can tap, and the latest listener set is the one used.
        view.setOnClickListener(v -> listener.onItemClick(server));
    }
}
