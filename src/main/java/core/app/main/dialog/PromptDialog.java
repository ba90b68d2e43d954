/*
 * Ad notice with a single OK button whose handler does nothing. The listener is tied to dismissal
 * instead, so both OK and back reach onDismissed.
 */
package core.app.main.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.shotvpn.freevpn.R;

public class PromptDialog extends AlertDialog {
    public interface Listener {
        void onDismissed();
    }

    public PromptDialog(Context context, Listener listener) {
        super(context);
        setMessage(context.getString(R.string.ad_prompt));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> { });
        setOnDismissListener(dialog -> listener.onDismissed());
    }
}
