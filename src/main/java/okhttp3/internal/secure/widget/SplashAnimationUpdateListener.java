/*
 * Copies the animator's "visible" value into the splash background's alpha on every frame; the
 * animator must animate a Float property named "visible", or the cast fails.
 */
package okhttp3.internal.secure.widget;

import android.animation.ValueAnimator;

final class SplashAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    SplashAnimationUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.backgroundView.setAlpha((Float) animation.getAnimatedValue("visible"));
    }
}
