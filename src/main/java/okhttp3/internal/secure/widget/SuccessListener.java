/*
 * Success listener for a Play services task on the main screen. The result value is ignored and
 * onRemoteInfoDone runs, the same call FailureListener makes.
 */
package okhttp3.internal.secure.widget;

import com.google.android.gms.tasks.OnSuccessListener;

final class SuccessListener implements OnSuccessListener<Object> {
    final MainActivity activity;

    SuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        this.activity.onRemoteInfoDone();
    }
}
