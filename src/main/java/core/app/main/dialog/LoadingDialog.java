/*
 * A ProgressDialog that only presets the loading message; showing and dismissing it are left to
 * the caller.
 */
package core.app.main.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.shotvpn.freevpn.R;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
    }
}
