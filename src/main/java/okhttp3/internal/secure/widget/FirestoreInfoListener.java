package okhttp3.internal.secure.widget;

import core.app.main.data.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/** Takes the info and the url list from the document, unless the timeout came first. */
final class FirestoreInfoListener implements c.c.a.a.f.c_2 {
    final SplashActivity activity;

    FirestoreInfoListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.a.a.f.Task task) {
        if (activity.loaded) return;
        activity.loaded = true;
        if (task.isSuccessful()) {
            JSONObject document = task.getResult();
            AppConfig.setInfo(document.optString("content"));
            JSONArray urls = document.optJSONArray("urls");
            for (int i = 0; urls != null && i < urls.length(); i++) activity.urls.add(urls.optString(i));
        }
        activity.checkReady();
    }
}
