package c.c.a.a.f;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for a finished task of the task API, holding a document or an error; listeners are
 * called on the main thread.
 */
public class Task {
    private final JSONObject result;
    private final Exception error;
    private final Handler main = new Handler(Looper.getMainLooper());

    public Task(JSONObject result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public JSONObject getResult() {
        return result;
    }

    public Task a(c_2 listener) {
        main.post(() -> listener.a(this));
        return this;
    }

    public Task a(b_2 listener) {
        if (error == null) main.post(listener::a);
        return this;
    }

    public Task a(d_2 listener) {
        if (error != null) main.post(() -> listener.a(error));
        return this;
    }
}
