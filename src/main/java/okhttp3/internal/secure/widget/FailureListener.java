package okhttp3.internal.secure.widget;

final class FailureListener implements c.c.a.a.f.d_2 {
    final MainActivity activity;

    FailureListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Failure ends the remote info step the same way success does.
     */
    @Override
    public final void a(Exception it) {
        this.activity.onRemoteInfoDone();
    }
}
