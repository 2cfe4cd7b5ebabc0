/*
 * Builds a FrameLayout holding a GuideSetDefaultView as the screen's content, starts it
 * transparent and prepares slide-up and fade-in animators for it. DispatchRunnable kind 2 is
 * posted once at start. It is posted again each time the view's pulse set ends while repeatCount
 * is nonzero.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixlevia.widget.DispatchRunnable;

/**
 * Shows how to set this launcher as the default home app.
 */
public class GuideSetDefaultActivity extends Activity {
    public FrameLayout guideContainer;
    public GuideSetDefaultView guideView;
    public Animator translateAnimation;
    public Animator alphaAnimation;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.guideContainer = new FrameLayout(this);
        this.guideView = new GuideSetDefaultView(this);
        this.guideContainer.addView(this.guideView);
        // Starting at alpha 0 keeps the guide hidden until the fade animator built below takes it
        // to 1.
        this.guideContainer.setAlpha(0f);
        setContentView(this.guideContainer);
        // Slides the container from 100 px below its place up to its place; neither animator is
        // started in this method.
        this.translateAnimation = ObjectAnimator.ofFloat(this.guideContainer, "translationY", 100f, 0f);
        this.alphaAnimation = ObjectAnimator.ofFloat(this.guideContainer, "alpha", 0f, 1f);
        // Each pulse that ends plays the guide again, until the view's repeat count runs out.
        this.guideView.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The test is not equal to zero, so a count that somehow went negative would keep
                // reposting.
                if (guideView.repeatCount != 0) {
                    guideContainer.post(new DispatchRunnable(GuideSetDefaultActivity.this, 2));
                }
            }
        });
        // Posting defers the first step until the container is attached and the current
        // main-thread work has finished.
        this.guideContainer.post(new DispatchRunnable(this, 2));
    }
}
