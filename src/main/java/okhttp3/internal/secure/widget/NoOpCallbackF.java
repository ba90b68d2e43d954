/*
 * One shared PromptDialog listener that does nothing on dismiss; AdLoadedListener passes it.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.PromptDialog;

final class NoOpCallbackF implements PromptDialog.Listener {
    public static final NoOpCallbackF INSTANCE = new NoOpCallbackF();

    @Override
    public final void onDismissed() {
    }
}
