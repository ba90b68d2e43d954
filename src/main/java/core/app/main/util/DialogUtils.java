/*
 * Builds a PromptDialog and shows it at once; the listener fires when that dialog is dismissed.
 */
package core.app.main.util;

import android.content.Context;

import core.app.main.dialog.PromptDialog;

public class DialogUtils {
    public static void showPrompt(Context context, PromptDialog.Listener listener) {
        new PromptDialog(context, listener).show();
    }
}
