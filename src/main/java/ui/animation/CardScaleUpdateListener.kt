package ui.animation

import android.animation.ValueAnimator
import android.content.Context
import com.google.android.material.card.MaterialCardView
import app.util.dpToPx

/**
 * Scales the card with the animated value, dividing the stroke width by the scale
 * so that the stroke keeps a 4dp look.
 */
class CardScaleUpdateListener(
    private val animator: ValueAnimator,
    private val card: MaterialCardView,
    private val context: Context,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Reads the stored animator, not the one passed in; its values must be Float or
                // the cast throws.
                val scale = animator.animatedValue as Float
                // The stroke shrinks as the card grows so it stays about 4dp on screen: at scale 2
                // it is set to 2dp.
                val strokeWidth = (4 / scale).dpToPx(context)
                card.strokeWidth = strokeWidth
                card.scaleX = scale
                card.scaleY = scale
            }
            else -> {
                val scale = animator.animatedValue as Float
                val dp = (4 / scale).dpToPx(context)
                card.strokeWidth = dp
                card.scaleX = scale
                card.scaleY = scale
            }
        }
    }
}
