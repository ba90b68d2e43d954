/*
 * Action callback that forwards each received intent unchanged to MainActivity.handleStatusIntent
 * for the stored main screen.
 */
package okhttp3.internal.secure.widget;

import android.content.Intent;

import okhttp3.internal.http.ActionReceiver;

final class ServiceIntentHandler implements ActionReceiver.Callback {
    final MainActivity activity;

    ServiceIntentHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Intent intent) {
        MainActivity.handleStatusIntent(this.activity, intent);
    }
}
