/*
 * Shows each JSON app entry's name as a list row; tapping the row opens the entry's link with an
 * ACTION_VIEW intent.
 */
package core.app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

public class AppAdapter extends TextAdapter<JSONObject> {
    public AppAdapter(Context context, ArrayList<JSONObject> items) {
        super(context, items);
    }

    @Override
    void bind(TextView view, JSONObject app) {
        view.setText(app.optString("name"));
        // The listener is set on every bind because a recycled row shows a new item.
        view.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link")))));
    }
}
