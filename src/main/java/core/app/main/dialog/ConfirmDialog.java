/*
 * Exit confirmation whose OK and Cancel buttons forward to the callback. Closing it any other way,
 * such as with back, calls neither method.
 */
package core.app.main.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.shotvpn.freevpn.R;

public class ConfirmDialog extends AlertDialog {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, Callback callback) {
        super(context);
        setMessage(context.getString(R.string.confirm_exit));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> callback.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> callback.onCancel());
    }
}
