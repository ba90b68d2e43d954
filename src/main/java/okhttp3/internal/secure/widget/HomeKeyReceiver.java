/*
 * Action callback for the main screen that marks it as in the background when the
 * system-dialogs-close broadcast gives the home key as its reason.
 */
package okhttp3.internal.secure.widget;

import android.content.Intent;

import okhttp3.internal.http.ActionReceiver;

final class HomeKeyReceiver implements ActionReceiver.Callback {
    final MainActivity activity;

    HomeKeyReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Intent intent) {
        try {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // A missing action or reason extra makes these calls throw, and the catch below
                // swallows it, so such intents are ignored.
                if (reason.equals("homekey")) {
                    MainActivity.setInBackground(this.activity, true);
                }
            }
        } catch (Exception ignore) {
        }
    }
}
