/*
 * One shared PromptDialog listener that does nothing on dismiss; InterstitialLoadedListener passes
 * it.
 */
package okhttp3.internal.secure.widget;

import core.app.main.dialog.PromptDialog;

final class NoOpCallbackI implements PromptDialog.Listener {
    public static final NoOpCallbackI INSTANCE = new NoOpCallbackI();

    @Override
    public final void onDismissed() {
    }
}
