/*
 * Splash screen. When a VPN is already active it goes straight to the main screen; otherwise it
 * plays a two-second fade-in on the background view and posts SplashDelayTask one second later.
 * Later steps live in task and callback objects that call back into the package-private methods
 * here. checkReady chooses between loading the first url and fetching config, loadFirst schedules
 * step 0 or falls back, and proceedToMain opens the main screen and finishes. Several methods
 * start a config prefetch and delay their task by one second when a prefetch is due and the app is
 * online.
 */
package okhttp3.internal.secure.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.shotvpn.freevpn.R;

import core.app.main.data.AppConfig;
import core.app.main.net.ConfigFetcher;
import core.app.main.util.CommonUtils;

import de.blinkt.openvpn.core.VpnStatus;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    /**
     * Set to false when fetchConfig starts; the Boolean is null before that.
     */
    Boolean loaded;
    View backgroundView;
    View loadingView;
    /**
     * With a null or empty list, loadFirst goes straight to the fallback.
     */
    ArrayList<String> urls = new ArrayList<>();
    /**
     * Reset to 0 by loadFirst before step 0 is scheduled.
     */
    int index = 0;

    /**
     * Posts SplashStepTask for the given step after 0 ms, or after 1000 ms when a prefetch was
     * started.
     */
    final void scheduleStep(int step) {
        int delay = 0;
        if (AppConfig.shouldPrefetch() && !CommonUtils.isOfflineMode()) {
            ConfigFetcher.prefetch();
            delay = 1000;
        }
        new Handler().postDelayed(new SplashStepTask(this, step), delay);
    }

    /**
     * Offline mode or a stored info content lets the flow go on without waiting; otherwise a fetch
     * runs first and SplashFetchCallback takes over.
     */
    final void checkReady() {
        if (CommonUtils.isOfflineMode() || !TextUtils.isEmpty(AppConfig.getInfo().getContent())) {
            loadFirst();
        } else {
            ConfigFetcher.fetch(new SplashFetchCallback(this));
        }
    }

    /**
     * Falls back when the list is null or empty, or when its first link is empty; for example, a
     * list holding one empty link shows the loading view and continues through delayedContinue.
     */
    final void loadFirst() {
        if (urls != null && urls.size() > 0) {
            index = 0;
            loadingView.setVisibility(View.VISIBLE);
            String link = urls.get(0);
            if (!TextUtils.isEmpty(link)) {
                scheduleStep(0);
            } else showFallback();
        } else {
            showFallback();
        }
    }

    /**
     * Closes any loading dialog and records the started state before opening main; finish then
     * removes the splash from the back stack.
     */
    final void proceedToMain() {
        dismissProgress();
        AppConfig.setStarted(true);
        MainActivity.Companion.start(this);
        finish();
    }

    final void fetchConfig() {
        loaded = false;
        // The 30-second FetchTimeoutTask is posted before the Firestore setup, so it is queued
        // even if the setup below throws.
        new Handler().postDelayed(new FetchTimeoutTask(this), 30000);
        try {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings.Builder settings = new FirebaseFirestoreSettings.Builder();
            settings.setPersistenceEnabled(false);
            // setFirestoreSettings throws if the instance was already used; the catch then skips
            // the request as well, leaving only the timeout task.
            firestore.setFirestoreSettings(settings.build());
            firestore.collection("main").document("info").get().addOnCompleteListener(new FirestoreInfoListener(this));
        } catch (Exception ignore) {
        }
    }

    /**
     * Animates a 0-to-1 value named visible once over 2000 ms; the two listeners receive each
     * frame and the lifecycle events.
     */
    private void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("visible", 0.0f, 1.0f));
        animator.addUpdateListener(new SplashAnimationUpdateListener(this));
        animator.addListener(new SplashAnimationListener(this));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
        animator.setRepeatCount(0);
        animator.setTarget(this.backgroundView);
        animator.start();
    }

    /**
     * Shows the loading view, then continues through the same prefetch-and-delay path as
     * delayedContinue.
     */
    private void showFallback() {
        loadingView.setVisibility(View.VISIBLE);
        delayedContinue();
    }

    final void prepareData() {
        ConfigFetcher.fetch(new SplashConfigCallback(this));
    }

    protected void startSplashFlow() {
        // An active VPN skips the animation and config steps entirely; otherwise SplashDelayTask
        // fires at 1000 ms, halfway through the 2000 ms animation.
        if (VpnStatus.isVPNActive()) proceedToMain();
        else {
            startAnimation();
            new Handler().postDelayed(new SplashDelayTask(this), 1000);
        }
    }

    /**
     * Same prefetch-then-delay rule as scheduleStep, posting ContinueTask.
     */
    protected void delayedContinue() {
        int delay = 0;
        if (AppConfig.shouldPrefetch() && !CommonUtils.isOfflineMode()) {
            ConfigFetcher.prefetch();
            delay = 1000;
        }
        new Handler().postDelayed(new ContinueTask(this), delay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up before the layout and the flow start, so later failures are
        // reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.mtrl_date_pick_s);
        backgroundView = findViewById(R.id.iv_bg);
        loadingView = findViewById(R.id.tv_loading);
        startSplashFlow();
    }

    /**
     * Same prefetch-then-delay rule as scheduleStep, posting NextTask.
     */
    protected void delayedNext() {
        int delay = 0;
        if (AppConfig.shouldPrefetch() && !CommonUtils.isOfflineMode()) {
            ConfigFetcher.prefetch();
            delay = 1000;
        }
        new Handler().postDelayed(new NextTask(this), delay);
    }
}
