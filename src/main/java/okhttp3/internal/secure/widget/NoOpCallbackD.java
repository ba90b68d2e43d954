/*
 * One shared PromptDialog listener whose dismiss callback does nothing.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.PromptDialog;

final class NoOpCallbackD implements PromptDialog.Listener {
    public static final NoOpCallbackD INSTANCE = new NoOpCallbackD();

    @Override
    public final void onDismissed() {
    }
}
