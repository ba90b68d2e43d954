/*
 * Handles the finished read of the info document during splash. It checks and sets the same loaded
 * flag as FetchTimeoutTask, so it does nothing if the timeout has already run.
 */
package okhttp3.internal.secure.widget;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import core.app.main.data.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/** Takes the info and the url list from the document, unless the timeout came first. */
final class FirestoreInfoListener implements OnCompleteListener<JSONObject> {
    final SplashActivity activity;

    FirestoreInfoListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<JSONObject> task) {
        if (activity.loaded) return;
        activity.loaded = true;
        // A failed read still calls checkReady, but with no urls added and the stored info left
        // unchanged.
        if (task.isSuccessful()) {
            JSONObject document = task.getResult();
            AppConfig.setInfo(document.optString("content"));
            JSONArray urls = document.optJSONArray("urls");
            // Urls are appended in the array's order, and the later splash steps try them in that
            // order.
            for (int i = 0; urls != null && i < urls.length(); i++) activity.urls.add(urls.optString(i));
        }
        activity.checkReady();
    }
}
