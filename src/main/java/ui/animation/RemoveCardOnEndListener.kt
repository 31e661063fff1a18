/*
 * Removes a card from its ConstraintLayout once an Animator finishes.
 */
package ui.animation

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

class RemoveCardOnEndListener(
    private val layout: ConstraintLayout,
    private val card: MaterialCardView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation also removes
     * the card.
     */
    override fun onAnimationEnd(animation: Animator) {
        layout.removeView(card)
    }
}
