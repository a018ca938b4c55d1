/*
 * Runs small view animations: rotating a button, sliding and fading views in and out, cross-fading
 * two views, and blinking the background of a MaterialCardView. Visibility is set before a view
 * fades in and, through end listeners, after it fades out. Each view has one shared
 * ViewPropertyAnimator, and setListener replaces that animator's previous listener. That is why
 * fadeIn passes null: a still-pending fadeOut end listener would otherwise hide the view after it
 * had faded back in.
 */
package hr.obnorix.barapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

/** Pomoćne metode za animacije Viewova  */
public final class BarAppViewAnimationUtils {

    private BarAppViewAnimationUtils() {}

    /**
     * Loads R.anim.rotate_animation on every call and plays it as a view animation, which changes
     * only how the view is drawn, not its rotation property.
     */
    public static void rotateAnimation(final View view, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        view.startAnimation(animation);
    }

    /**
     * Turns the view to 135 degrees when rotate is true and back to 0 when false, over 200 ms. The
     * flag is returned so the caller can store the new state in the same statement.
     */
    public static boolean rotateFab(final View v, boolean rotate){
        v.animate().setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                })
                .rotation(rotate ? 135f : 0f);
        return rotate;
    }

    /**
     * The view starts fully transparent and pushed down by its own height, then slides to its
     * place and fades in over 400 ms. getHeight is 0 before the first layout, so a view that has
     * not been laid out only fades.
     */
    public static void show(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);
        v.setTranslationY(v.getHeight());

        // Slide the view up into place while fading it in to full opacity.
        v.animate()
                .setDuration(400)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(1f).start();
    }

    /**
     * Resetting to visible, opaque and in place first means a hide called in the middle of a show
     * starts from the shown state. The view ends INVISIBLE, so it keeps its layout space, unlike
     * the GONE that fadeOut sets.
     */
    public static void hide(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1f);
        v.setTranslationY(0);

        v.animate()
                .setDuration(400)
                .translationY(v.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.INVISIBLE);
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(0f).start();
    }

    /**
     * No duration is set, so the animator's current one is used. Alpha is not reset, so a view
     * already at alpha 1 just becomes visible with no fade.
     */
    public static void fadeIn(final View v) {
        v.setVisibility(View.VISIBLE);
        v.animate()
                .alpha(1)
                .setListener(null);
    }

    /**
     * The view becomes GONE only when the fade ends, so it keeps its space while fading.
     */
    public static void fadeOut(final View v) {
        v.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        v.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * viewIn is shown only after viewOut has faded and been removed. viewIn's alpha is not reset,
     * so it fades in visibly only if it was already below 1, for example after init or fadeOut.
     */
    public static void fadeOutFadeInOnEnd(final View viewOut, final View viewIn) {
        viewOut.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        viewOut.setVisibility(View.GONE);
                        viewIn.setVisibility(View.VISIBLE);
                        viewIn.animate()
                                .alpha(1)
                                .setListener(null);
                    }
                });
    }

    /**
     * Leaves the view removed from layout, transparent and pushed down, the same state show starts
     * from; fadeIn from here animates alpha from 0 to 1.
     */
    public static void init(final View v) {
        v.setVisibility(View.GONE);
        v.setTranslationY(v.getHeight());
        v.setAlpha(0f);
    }

    /**
     * One blink goes from the start color to the end color and back again.
     */
    public static void blinkMaterialCard(int startColorId, int endColorId, MaterialCardView cardView){
        blinkMaterialCard(false, startColorId, endColorId, cardView);
    }

    /**
     * Both ints are animated directly as ARGB color values, not looked up as resources. The
     * forward pass (reverse false) runs for 250 ms, and its end listener starts the reverse pass.
     * The reverse pass starts nothing more, so one blink takes 500 ms in total. invalidate redraws
     * the card on every frame.
     */
    private static void blinkMaterialCard(boolean reverse, int startColorId, int endColorId, MaterialCardView cardView) {
        final ObjectAnimator animator = ObjectAnimator.ofArgb(cardView, "cardBackgroundColor",
                new int[]{reverse ? endColorId : startColorId, reverse ? startColorId : endColorId});
        animator.setDuration(250).addUpdateListener(animation -> {
            cardView.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!reverse) {
                    blinkMaterialCard(true, startColorId, endColorId, cardView);
                }
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }
}
