/*
 * Sends the feedback text and email as a JSON body to /feedback on a background thread. Then, on
 * the main thread, it closes the progress dialog and shows a toast with the result. Any exception,
 * including an HTTP error status, counts as failure; on success, the screen closes after 500 ms.
 */
package okhttp3.internal.secure.widget;

import android.os.Handler;
import android.os.Looper;

import com.shotvpn.freevpn.R;

import core.app.main.net.ConfigFetcher;
import core.app.main.util.ToastUtils;

import org.json.JSONObject;

final class SendFeedbackTask implements Runnable {
    final FeedbackActivity activity;
    final String desc;
    final String email;

    SendFeedbackTask(FeedbackActivity activity, String desc, String email) {
        this.activity = activity;
        this.desc = desc;
        this.email = email;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean sent;
            try {
                ConfigFetcher.request("/feedback", new JSONObject().put("desc", desc).put("email", email).toString());
                sent = true;
            } catch (Exception e) {
                sent = false;
            }
            // A final copy is needed because the posted lambda cannot capture sent, which is
            // assigned in two places.
            boolean done = sent;
            main.post(() -> {
                activity.dismissProgress();
                ToastUtils.show(activity, done ? R.string.feedback_sent : R.string.feedback_failed);
                if (done) main.postDelayed(activity::finish, 500);
            });
        }).start();
    }
}
