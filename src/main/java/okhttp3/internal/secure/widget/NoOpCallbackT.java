/*
 * One shared PromptDialog listener that ignores the prompt being dismissed.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.PromptDialog;

final class NoOpCallbackT implements PromptDialog.Listener {
    public static final NoOpCallbackT INSTANCE = new NoOpCallbackT();

    @Override
    public final void onDismissed() {
    }
}
