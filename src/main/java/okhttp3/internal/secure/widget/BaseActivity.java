/*
 * Shared base for the app's screens. It keeps a context reference that is non-null only between
 * onCreate and onDestroy, and callbacks elsewhere check it before touching the screen. It tracks
 * broadcast receivers registered through registerActionReceiver and an optional EventBus
 * subscription, and releases both in onDestroy before the superclass runs. It owns one lazily
 * created, non-cancelable loading dialog shared by showProgress and dismissProgress. It also sets
 * up the action bar title and home button, and applies a fade transition on every startActivity
 * and finish.
 */
package okhttp3.internal.secure.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shotvpn.freevpn.R;

import core.app.main.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http.ActionReceiver;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and cleared in onDestroy; asynchronous callbacks test it for null to
     * tell whether the screen is still alive.
     */
    protected Context activityContext;
    /**
     * Receivers added through registerActionReceiver, kept so onDestroy can unregister each one.
     */
    private List<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Guards the EventBus unregister in onDestroy; only registerEventBus sets it.
     */
    boolean eventBusRegistered = false;
    /**
     * Created on the first showProgress call and reused after that.
     */
    LoadingDialog progressDialog;

    public void setActionBarTitle(String title) {
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle(title);
    }

    /**
     * Wraps the callback in a receiver bound to this activity for one action and records it so it
     * is unregistered on destroy; calling twice with the same action registers two receivers.
     */
    public void registerActionReceiver(String action, ActionReceiver.Callback callback) {
        ActionBroadcastReceiver recv = new ActionBroadcastReceiver(this, action, callback);
        this.receivers.add(recv);
        registerReceiver(recv, new IntentFilter(action));
    }

    /**
     * With showHome false only the title changes, and the action bar's other display flags stay as
     * they were.
     */
    public void setTitleOptionalHome(String title, boolean showHome) {
        ActionBar ab = getSupportActionBar();
        if (showHome) {
            ab.setDisplayShowCustomEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        ab.setTitle(title);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish directly to replace the default exit
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void hideKeyboard() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dismissal is deferred by 500 ms through DismissProgressTask, and only when the dialog exists
     * and is showing; errors are ignored.
     */
    protected void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                new Handler().postDelayed(new DismissProgressTask(this), 500);
            }
        } catch (Exception ignore) {
        }
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
        eventBusRegistered = true;
    }

    /**
     * Creates the dialog once, non-cancelable, and reuses it; a second call while it is showing
     * does nothing.
     */
    protected void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityContext = this;
    }

    @Override
    protected void onDestroy() {
        this.activityContext = null;
        // Unregisters only if registerEventBus ran.
        if (this.eventBusRegistered) EventBus.getDefault().unregister(this);
        if (this.receivers != null) {
            for (BroadcastReceiver bc : this.receivers) {
                try {
                    // Each unregister is tried on its own, so one failure does not leave the rest
                    // registered; the list is cleared afterwards.
                    unregisterReceiver(bc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.receivers.clear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Same fade as finish, so screens opened through this base all use one transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
