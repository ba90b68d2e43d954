/*
 * Confirm-dialog callback for the main screen. Confirming marks the screen as in the background
 * and moves the whole task back; cancelling does nothing.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.ConfirmDialog;

public final class MoveToBackCallback implements ConfirmDialog.Callback {
    final MainActivity activity;

    MoveToBackCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MainActivity.setInBackground(this.activity, true);
        this.activity.moveTaskToBack(true);
    }

    @Override
    public void onCancel() {
    }
}
