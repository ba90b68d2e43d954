/*
 * Works with SplashAnimationUpdateListener: the update listener sets the background's alpha frame
 * by frame, and this end hook fixes it at 1, whatever the last frame set.
 */
package okhttp3.internal.secure.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Leaves the background fully shown when the fade ends, also when it was cut short. */
final class SplashAnimationListener extends AnimatorListenerAdapter {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.backgroundView.setAlpha(1f);
    }
}
