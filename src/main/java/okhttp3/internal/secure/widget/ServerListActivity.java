/*
 * Lists VPN servers from AppConfig in a vertical list, with one extra type-1 entry ahead of them
 * and a click listener on the rows. When no servers are stored, or the reload menu item is chosen,
 * loadServers shows the loading dialog and posts a LoadServersTask. That task waits one second
 * when a prefetch is due and the app is online. onCreate also loads a banner at most once, when
 * both ids are set and banners are enabled, and reports unexpected ad configs to Crashlytics;
 * onDestroy releases the banner.
 */
package okhttp3.internal.secure.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdSize;
import com.shotvpn.freevpn.R;
import com.squreup.lib.model.Server;

import core.app.main.adapter.ServerAdapter;
import core.app.main.data.AppConfig;
import core.app.main.net.ConfigFetcher;
import core.app.main.util.CommonUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.internal.secure.ads.BannerAd;

public class ServerListActivity extends BaseActivity {

    /**
     * Makes loadBanner run at most once per activity; it is set before the ad is built, so a
     * failing attempt is not retried.
     */
    private boolean bannerLoaded = false;
    ServerAdapter serverAdapter;
    BannerAd bannerAd;
    protected RecyclerView serverList;

    /**
     * While true, further loadServers calls return at once.
     */
    boolean isLoading = false;
    /**
     * Raised when the reload menu item is chosen, before loadServers is called.
     */
    boolean forceReload = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServerListActivity.class));
    }

    /**
     * Reports the ad configuration to Crashlytics when its id matches none of the expected accounts.
     */
    private void checkIllegalAccount() {
        try {
            String appId = AppConfig.getAdConfig().getAppId();
            if (!TextUtils.isEmpty(appId)) {
                // Network 0 accepts an app id containing any of three listed substrings and logs
                // anything else as a NumberFormatException. Other networks accept one substring
                // and log a FileNotFoundException. An empty id logs nothing.
                if (AppConfig.getAdNetwork() == 0) {
                    if (appId.contains("YOUR_PUBLISHER_ID_1")) return;
                    if (appId.contains("YOUR_PUBLISHER_ID_2")) return;
                    if (appId.contains("YOUR_PUBLISHER_ID_3")) return;
                    Crashlytics.logException(new NumberFormatException("Illegal:" + AppConfig.getAdConfig().toString()));
                } else {
                    if (appId.contains("YOUR_APP_ID")) return;
                    Crashlytics.logException(new FileNotFoundException("Illegal:" + AppConfig.getAdConfig().toString()));
                }
            }
        } catch (Exception ignore) {

        }
    }

    private void initServerList() {
        serverList = findViewById(R.id.recyclerView);
        setTitleOptionalHome(getString(R.string.vpn_servers), true);
        serverList.setLayoutManager(new LinearLayoutManager(this));
        serverList.setHasFixedSize(true);
        serverAdapter = new ServerAdapter(this, new ArrayList<>());
        serverList.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener(new ServerClickListener(this));
        ArrayList<Server> items = AppConfig.getServers();
        // prepend an entry of type 1 ahead of the servers
        if (items.size() > 0) {
            // Added only when there is at least one server; for example, three servers give four
            // rows and zero servers give an empty list.
            Server best = new Server();
            best.setType(1);
            items.add(0, best);
        }
        serverAdapter.setItems(items);
        // Reads AppConfig again rather than items, so the inserted entry is not counted; an empty
        // store triggers a load.
        if (AppConfig.getServers().size() == 0) loadServers();
    }

    /**
     * With a prefetch due and the app online, the task starts after 1000 ms, otherwise at once;
     * showProgress comes first so the dialog covers the wait.
     */
    private void loadServers() {
        if (isLoading) return;
        isLoading = true;
        showProgress();
        int delay = 0;
        if (AppConfig.shouldPrefetch() && !CommonUtils.isOfflineMode()) {
            ConfigFetcher.prefetch();
            delay = 1000;
        }
        new Handler().postDelayed(new LoadServersTask(this), delay);
    }

    void loadBanner() {
        if (bannerLoaded) return;
        bannerLoaded = true;
        try {
            // Both ids must be non-empty and banners enabled; any exception is swallowed and the
            // once-only flag stays set.
            if (!TextUtils.isEmpty(AppConfig.getAdConfig().getBannerId()) && !TextUtils.isEmpty(AppConfig.getAdConfig().getAppId())) {
                if (AppConfig.isBannerEnabled()) {
                    bannerAd = new BannerAd(this, AppConfig.getAdConfig().getBannerId(), AdSize.LARGE_BANNER);
                    bannerAd.attachTo(findViewById(R.id.banner_ad_container));
                    bannerAd.load();
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the recyclerView and banner_ad_container ids used below.
        setContentView(R.layout.design_layout_snackbar_cl);
        initServerList();
        loadBanner();
        // Runs after loadBanner and only reads AppConfig, so it does not change whether the banner
        // shows.
        checkIllegalAccount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        try {
            // bannerAd stays null when no banner was built; the resulting exception is caught so
            // teardown still reaches super.onDestroy.
            bannerAd.destroy();
        } catch (Exception ignore) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            // The flag is raised even if a load is already pending, in which case loadServers
            // returns without posting.
            forceReload = true;
            loadServers();
        }
        return super.onOptionsItemSelected(item);
    }
}
