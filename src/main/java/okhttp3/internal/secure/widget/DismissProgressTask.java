/*
 * Closes the activity's progress dialog only if one exists and is showing, so the task can be
 * posted even when no dialog is open.
 */
package okhttp3.internal.secure.widget;

final class DismissProgressTask implements Runnable {
    final BaseActivity activity;

    DismissProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
    }
}
