/*
 * Broadcast receiver that passes on only the intents whose action equals the one given at
 * construction, so each action gets its own receiver and callback.
 */
package okhttp3.internal.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {
    public interface Callback {
        void onAction(Intent intent);
    }

    private final String action;
    private final Callback callback;

    public ActionReceiver(String action, Callback callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // action.equals is used, so an intent with a null action is simply ignored.
        if (action.equals(intent.getAction())) callback.onAction(intent);
    }
}
