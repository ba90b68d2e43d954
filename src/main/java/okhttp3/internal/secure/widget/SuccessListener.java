package okhttp3.internal.secure.widget;

final class SuccessListener implements c.c.a.a.f.b_2 {
    final MainActivity activity;

    SuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Success hands over to onRemoteInfoDone, exactly as failure does.
     */
    @Override
    public final void a() {
        this.activity.onRemoteInfoDone();
    }
}
