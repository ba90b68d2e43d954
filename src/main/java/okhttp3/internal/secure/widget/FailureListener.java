/*
 * Failure listener for a Play services task on the main screen. The exception is ignored and
 * onRemoteInfoDone runs, the same call SuccessListener makes.
 */
package okhttp3.internal.secure.widget;

import com.google.android.gms.tasks.OnFailureListener;

final class FailureListener implements OnFailureListener {
    final MainActivity activity;

    FailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.onRemoteInfoDone();
    }
}
