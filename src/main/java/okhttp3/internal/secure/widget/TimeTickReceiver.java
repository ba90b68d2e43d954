/*
 * Action callback that shows the elapsed time from each broadcast on the main screen's timer view.
 * It fires the time-limit task once, when that time equals the stored limit.
 */
package okhttp3.internal.secure.widget;

import android.content.Intent;

import core.app.main.util.TimeFormatter;

import okhttp3.internal.http.ActionReceiver;

final class TimeTickReceiver implements ActionReceiver.Callback {
    final MainActivity activity;

    TimeTickReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Intent intent) {
        try {
            // A missing extra reads as 0, which shows a zero timer.
            long timer = intent.getLongExtra("time", 0L);
            MainActivity.getTimerView(this.activity).setText(new TimeFormatter(timer).format());
            // run the limit task once when the elapsed time reaches the stored limit
            if (MainActivity.getTimeLimit(this.activity) > 0) {
                // The long is cast to int and compared exactly, so a tick that jumps over the
                // limit does not fire; for example, limit 60 with ticks 59 then 61 does nothing.
                // Resetting the limit to 0 stops a second run.
                if (MainActivity.getTimeLimit(this.activity) == (int) timer) {
                    this.activity.new TimeLimitTask().execute("");
                    MainActivity.setTimeLimit(this.activity, 0);
                }
            }
        } catch (Exception ignore) {
        }
    }
}
