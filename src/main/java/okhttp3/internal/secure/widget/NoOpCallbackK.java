/*
 * One shared PromptDialog listener whose dismiss callback is left empty.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.PromptDialog;

final class NoOpCallbackK implements PromptDialog.Listener {
    public static final NoOpCallbackK INSTANCE = new NoOpCallbackK();

    @Override
    public final void onDismissed() {
    }
}
