/*
 * Links an Animator to the older view animation system: as soon as the Animator starts, the card
 * begins the given AlphaAnimation, so both run side by side.
 */
package ui.animation

import android.animation.Animator
import android.view.animation.AlphaAnimation
import com.google.android.material.card.MaterialCardView

class CardAlphaStartListener(
    private val card: MaterialCardView,
    private val fadeAnimation: AlphaAnimation
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        card.startAnimation(fadeAnimation)
    }

    /**
     * Cancelling the Animator does not stop the alpha animation already running on the card.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
