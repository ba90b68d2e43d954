/*
 * Main screen of the VPN client: it shows the selected server, the connection state, a timer and
 * an info text, and starts or stops the tunnel. Connect shows the progress dialog and posts a
 * LaunchTask with startVpn, which passes the selected server's host to TunnelService; disconnect
 * stops the VPN through the bound service interface. Status and timer broadcasts from the service
 * arrive through action receivers. Static accessors let the helper classes in this package read
 * and set the activity's fields. Ads load only while the config enables them and the purchase
 * state is 0.
 */
package okhttp3.internal.secure.widget;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.shotvpn.freevpn.R;
import com.squreup.lib.ads.SecondaryInterstitial;
import com.squreup.lib.model.Server;

import core.app.main.data.AppConfig;
import core.app.main.dialog.ConfirmDialog;
import core.app.main.dialog.PromptDialog;
import core.app.main.util.DialogUtils;
import core.app.main.util.TimeFormatter;
import core.app.main.util.ToastUtils;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.TunnelService;
import de.blinkt.openvpn.core.VpnStatus;

import okhttp3.internal.secure.ads.InterstitialAds;
import okhttp3.internal.secure.ui.MoreAppActivity;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    TextView serverView;
    TextView statusView;
    TextView timerView;
    TextView infoView;
    Button connectButton;
    /**
     * Set from outside through setVpnService; it stays null until then, and disconnect skips
     * stopVPN while it is null.
     */
    IOpenVPNServiceInternal vpnService;
    final VpnServiceConnection connection = new VpnServiceConnection(this);
    /** The session's free limit in seconds; 0 turns the check off. */
    int timeLimit;
    /**
     * Set from outside through setInBackground. onResume clears it, and when ads are on it shows
     * the prompt once and posts an interstitial.
     */
    boolean inBackground;
    /**
     * The latest read of the info document. onRemoteInfoDone reads its result, so the task must be
     * set and finished before that call.
     */
    Task<JSONObject> infoTask;

    public interface Callback {
        void onReady();
    }

    /**
     * Static starter, so other screens can open main without building the intent themselves.
     */
    public static class Companion {
        public static void start(Context context) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * Running it disconnects from onPostExecute, on the main thread, with a no-op prompt listener.
     */
    class TimeLimitTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            disconnect(NoOpCallbackT.INSTANCE);
        }
    }

    static void setInBackground(MainActivity activity, boolean inBackground) {
        activity.inBackground = inBackground;
    }

    static TextView getTimerView(MainActivity activity) {
        return activity.timerView;
    }

    static int getTimeLimit(MainActivity activity) {
        return activity.timeLimit;
    }

    static void setTimeLimit(MainActivity activity, int timeLimit) {
        activity.timeLimit = timeLimit;
    }

    static void setVpnService(MainActivity activity, IOpenVPNServiceInternal vpnService) {
        activity.vpnService = vpnService;
    }

    /**
     * Only the exact CONNECTED status counts as connected; any other status, or none, shows
     * disconnected. On connect, an interstitial is loaded from the configured ad network.
     */
    static void handleStatusIntent(MainActivity activity, Intent intent) {
        boolean connected = TunnelService.CONNECTED.equals(intent.getStringExtra("status"));
        activity.showState(connected);
        if (connected) activity.loadAd(new AdLoadedListener(activity), new InterstitialLoadedListener(activity));
    }

    /**
     * Called after a config fetch. It refreshes the server label, then starts reading the info
     * document in the "main" Firestore collection; the success and failure listeners take over
     * from there.
     */
    static void onConfigFetched(MainActivity activity) {
        activity.showServer();
        activity.infoTask = FirebaseFirestore.getInstance().collection("main").document("info").get();
        activity.infoTask.addOnSuccessListener(new SuccessListener(activity)).addOnFailureListener(new FailureListener(activity));
    }

    void onRemoteInfoDone() {
        // Returns when the activity is gone, so a late Firestore result does not touch views.
        if (activityContext == null) return;
        // A failed read keeps the stored info; either way, the view shows whatever is stored.
        if (infoTask.isSuccessful()) AppConfig.setInfo(infoTask.getResult().optString("content"));
        infoView.setText(AppConfig.getInfo().getContent());
    }

    void showState(boolean connected) {
        statusView.setText(connected ? R.string.connected : R.string.disconnected);
        connectButton.setText(connected ? R.string.disconnect : R.string.connect);
        // Disconnecting resets the timer to 0:00:00; while connected, the time broadcasts update
        // the timer.
        if (!connected) timerView.setText(new TimeFormatter(0).format());
    }

    void showServer() {
        Server server = AppConfig.getSelectedServer();
        // With no servers, the label shows the no-server text.
        serverView.setText(server == null ? getString(R.string.no_server) : server.getName());
    }

    boolean adsOn() {
        // Ads need both the config switch and purchase state 0; any other purchase state turns
        // them off.
        return AppConfig.isAdEnabled() && AppConfig.getPurchaseState() == 0;
    }

    void loadAd(InterstitialAds.Listener primary, SecondaryInterstitial.Listener secondary) {
        if (!adsOn()) return;
        // Network 0 uses InterstitialAds and network 1 uses SecondaryInterstitial; any other value
        // loads nothing. Each getAdNetwork call parses the stored config again.
        if (AppConfig.getAdNetwork() == 0) {
            InterstitialAds.load(primary);
        } else if (AppConfig.getAdNetwork() == 1) {
            SecondaryInterstitial.load(secondary);
        }
    }

    void startVpn() {
        Server server = AppConfig.getSelectedServer();
        // With no servers, a toast explains why and the service is not started.
        if (server == null) {
            ToastUtils.show(this, R.string.no_server);
            return;
        }
        // The limit is read from the config at each connect, so a reload between sessions changes
        // the limit of the next session.
        timeLimit = AppConfig.getTimeLimit();
        // The service receives only the host string, under the "server" extra.
        startService(new Intent(this, TunnelService.class).putExtra("server", server.getHost()));
    }

    void disconnect(PromptDialog.Listener prompt) {
        // Before the service is bound, vpnService is null and the stop step is skipped.
        if (vpnService != null) vpnService.stopVPN(false);
        if (adsOn()) DialogUtils.showPrompt(this, prompt);
        // loadAd checks adsOn again, so nothing loads while ads are off.
        loadAd(new AdDismissCallback(), new InterstitialDismissCallback());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        serverView = findViewById(R.id.tv_server);
        statusView = findViewById(R.id.tv_status);
        timerView = findViewById(R.id.tv_timer);
        infoView = findViewById(R.id.tv_info);
        connectButton = findViewById(R.id.btn_connect);
        // The action follows VpnStatus at the moment of the tap, not the button's label.
        connectButton.setOnClickListener(v -> {
            if (VpnStatus.isVPNActive()) {
                disconnect(NoOpCallbackD.INSTANCE);
            } else {
                showProgress();
                // The start is posted wrapped in LaunchTask, so it runs only after this click
                // handler returns.
                new Handler().post(new LaunchTask(this, this::startVpn));
            }
        });
        findViewById(R.id.btn_servers).setOnClickListener(v -> ServerListActivity.start(this));
        findViewById(R.id.btn_more).setOnClickListener(v -> MoreAppActivity.start(this));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        // Receivers for service status, timer ticks and the close-system-dialogs broadcast, which
        // a home-key press sends.
        registerActionReceiver(TunnelService.ACTION_STATUS, new ServiceIntentHandler(this));
        registerActionReceiver(TunnelService.ACTION_TIME, new TimeTickReceiver(this));
        registerActionReceiver(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, new HomeKeyReceiver(this));
        // BIND_AUTO_CREATE creates the service if it does not exist yet; the binder arrives later
        // through the connection, so vpnService is null at first.
        bindService(new Intent(this, TunnelService.class), connection, BIND_AUTO_CREATE);
        // The first state comes from VpnStatus, because a status broadcast may not have arrived
        // yet.
        showState(VpnStatus.isVPNActive());
        // The stored info shows at once; onRemoteInfoDone replaces it with a fetched one.
        infoView.setText(AppConfig.getInfo().getContent());
        // Loads an interstitial early with no-op callbacks, so one may be ready later.
        loadAd(NoOpAdCallback.INSTANCE, NoOpInterstitialCallback.INSTANCE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a choice made on the server screen shows on return.
        showServer();
        if (inBackground) {
            inBackground = false;
            if (adsOn()) {
                DialogUtils.showPrompt(this, NoOpCallbackK.INSTANCE);
                // The interstitial is posted, so it comes after the prompt has been shown.
                new Handler().post(ShowInterstitialTask.INSTANCE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base class is destroyed, matching the bindService call in onCreate.
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; MoveToBackCallback decides what confirming does.
        new ConfirmDialog(this, new MoveToBackCallback(this)).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            showProgress();
            // The fetch is posted, so it starts only after the progress dialog is up.
            new Handler().post(new FetchRunnable(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
