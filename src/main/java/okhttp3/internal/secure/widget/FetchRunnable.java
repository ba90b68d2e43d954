/*
 * Runnable that asks ConfigFetcher for the config when run and routes the result through
 * ResultCallback back to the stored main screen.
 */
package okhttp3.internal.secure.widget;

import core.app.main.net.ConfigFetcher;

final class FetchRunnable implements Runnable {
    final MainActivity activity;

    FetchRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConfigFetcher.fetch(new ResultCallback(this));
    }
}
