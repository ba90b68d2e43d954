/*
 * Shows a two-column grid of further apps taken from AppConfig and, when ads are enabled and the
 * purchase state is 0, loads an interstitial from the network named by the ad-network setting. The
 * static start helper launches the screen. onCreate inflates the layout, fills the grid, then
 * starts the ad load. The ad listener shows the ad as soon as loading reports back.
 */
package okhttp3.internal.secure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shotvpn.freevpn.R;
import com.squreup.lib.ads.SecondaryInterstitial;

import core.app.main.adapter.AppAdapter;
import core.app.main.data.AppConfig;

import java.util.ArrayList;

import okhttp3.internal.secure.ads.InterstitialAds;
import okhttp3.internal.secure.widget.BaseActivity;

public class MoreAppActivity extends BaseActivity {
    private AppAdapter adapter;
    protected RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreAppActivity.class));
    }

    /**
     * Needs the content view already set, since it looks up the RecyclerView and the support
     * action bar. The adapter starts empty and is filled from AppConfig after it is attached.
     */
    private void loadApps() {
        recyclerView = findViewById(R.id.recyclerView);
        setTitleOptionalHome(getString(R.string.more_app), true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        adapter = new AppAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setItems(AppConfig.getMoreApps());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.design_layout_snackbar_cl);
        // Any failure while building the list is swallowed, so the ad step below still runs even
        // if the grid is missing.
        try {
            loadApps();
        } catch (Exception e) {
        }
        if (AppConfig.isAdEnabled() && AppConfig.getPurchaseState() == 0) {
            try {
                // Network 0 uses InterstitialAds and 1 uses SecondaryInterstitial; any other value
                // loads no ad.
                if (AppConfig.getAdNetwork() == 0) {
                    InterstitialAds.load(new MoreAppAdListener(this));
                } else if (AppConfig.getAdNetwork() == 1) {
                    SecondaryInterstitial.load(new MoreAppInterstitialListener(this));
                }
            } catch (Exception ignore) {
            }
        }
    }
}
