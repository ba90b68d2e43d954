package okhttp3.internal.secure.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for the primary ad network's banner: no network and no ad; it logs what it is asked.
 */
public class BannerAd {
    final String id;

    /**
     * Context and size are ignored; only the id is kept, for the log lines.
     */
    public BannerAd(Context context, String id, AdSize size) {
        this.id = id;
    }

    public void attachTo(LinearLayout container) {
        Log.i("BannerAd", "attach " + id);
    }

    public void load() {
        Log.i("BannerAd", "load " + id + ": no ad");
    }

    public void destroy() {
        Log.i("BannerAd", "destroy " + id);
    }
}
