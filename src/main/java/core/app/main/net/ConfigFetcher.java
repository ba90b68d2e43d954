/*
 * Talks to the backend over HTTP. request blocks while it sends a GET, or a POST when a body is
 * given, and returns the reply text. fetch runs a /config request on a new thread and posts the
 * parsed config, or the error message, back to the main thread. prefetch is a fetch that only
 * stores a success.
 */
package core.app.main.net;

import android.os.Handler;
import android.os.Looper;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The app's backend, at the setting backend.url or at a mirror that a splash step chose. */
public class ConfigFetcher {
    public interface Callback {
        void onSuccess(RemoteConfig result);

        void onError(String error);
    }

    /** A backend mirror from the info document; while set, it takes the setting's place. */
    public static String mirror;

    static String baseUrl() {
        // The system property is read on every call, so a change takes effect on the next request;
        // without it a local default is used.
        return mirror != null ? mirror : System.getProperty("backend.url", "http://localhost:18765");
    }

    public static String request(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        // Both the connect and the read timeout are 10000 ms, so a dead host fails after about 10
        // seconds in each phase.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (body != null) {
            // Enabling output makes HttpURLConnection send a POST; the body is encoded as UTF-8.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw IOException, so only successful replies
        // come back as text.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void fetch(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                RemoteConfig config = new RemoteConfig(request("/config", null));
                main.post(() -> callback.onSuccess(config));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    public static void prefetch() {
        fetch(new Callback() {
            @Override
            public void onSuccess(RemoteConfig result) {
                AppConfig.saveConfig(result);
            }

            // Errors are dropped, and the stored config stays as it was.
            @Override
            public void onError(String error) {
            }
        });
    }
}
