/*
 * An ActionReceiver built with an activity argument; only the action and the callback are passed
 * on to the base class.
 */
package okhttp3.internal.secure.widget;

import okhttp3.internal.http.ActionReceiver;

final class ActionBroadcastReceiver extends ActionReceiver {
    ActionBroadcastReceiver(BaseActivity activity, String action, Callback callback) {
        super(action, callback);
    }
}
