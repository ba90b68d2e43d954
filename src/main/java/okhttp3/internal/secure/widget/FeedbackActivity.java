/*
 * Feedback form with a description field and an email field. A tap on the OK button or the reload
 * menu item, each filtered by a fast-click check, runs submitFeedback. submitFeedback validates
 * the fields, shows the shared loading dialog and posts a SendFeedbackTask carrying the trimmed
 * text. When a prefetch is due and the app is not offline, a config prefetch starts first and the
 * task is delayed by one second.
 */
package okhttp3.internal.secure.widget;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.shotvpn.freevpn.R;

import core.app.main.data.AppConfig;
import core.app.main.net.ConfigFetcher;
import core.app.main.util.ClickUtils;
import core.app.main.util.CommonUtils;
import core.app.main.util.ToastUtils;

/**
 * show a simple form to handle user feedback
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    EditText descView;
    EditText emailView;

    /**
     * Checks run in the order description, email present, email valid, and only the first failure
     * is toasted; for example, both fields blank shows only the description message.
     */
    private void submitFeedback() {
        hideKeyboard();
        String email = emailView.getText().toString().trim();
        String desc = descView.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show(activityContext, R.string.feedback_desc_empty);
            return;
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.show(activityContext, R.string.feedback_email_empty);
            return;
        } else if (!CommonUtils.isValidEmail(email)) {
            ToastUtils.show(activityContext, R.string.invalid_email);
            return;
        }
        // The dialog is shown before the task is posted, so it covers the optional one-second
        // wait.
        showProgress();
        int delay = 0;
        if (AppConfig.shouldPrefetch() && !CommonUtils.isOfflineMode()) {
            ConfigFetcher.prefetch();
            delay = 1000;
        }
        // The delay is 0 ms or 1000 ms; the task gets the trimmed description and email.
        new Handler().postDelayed(new SendFeedbackTask(this, desc, email), delay);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.BtnOk) {
            if (ClickUtils.isFastClick()) return;
            submitFeedback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_menu_link);
        setActionBarTitle(getString(R.string.contact_us));
        descView = findViewById(R.id.et_desc);
        emailView = findViewById(R.id.et_email);
        findViewById(R.id.BtnOk).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fb, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            // The menu path does the same submit as the button, then still passes the item on to
            // the base class.
            if (!ClickUtils.isFastClick()) submitFeedback();
        }
        return super.onOptionsItemSelected(item);
    }
}
