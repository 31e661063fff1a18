/*
 * Chains two view animations on a card. When the first animation ends, the card fades in from
 * transparent. As that fade-in begins, the nested listener gives two views of a LinearLayout new
 * weights, collapses the third one's share to zero and tints the first. The caller's onComplete
 * runs only after the fade-in ends.
 */
package ui.animation

import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView

/**
 * Listener that fades a card in once its animation ends, then adjusts layout
 * weights and background color when the fade-in starts.
 */
class FadeInAfterHideListener(
    private val card: MaterialCardView,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val colorHex: String,
    private val firstWeight: Float,
    private val secondWeight: Float,
    private val onComplete: () -> Unit
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation) {}
    
    /**
     * The fade-in starts 100ms after the previous animation ends and lasts 300ms.
     */
    override fun onAnimationEnd(animation: Animation) {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            // The let ignores DEFAULT_FLAG and always yields 300, so the duration is fixed.
            duration = ImageFadeAnimations.DEFAULT_FLAG.let { 300 }
            startOffset = 100
            // The layout values are passed along so they take effect when the fade-in starts, not
            // when the hide ends.
            setAnimationListener(LayoutHighlightListener(
                firstView, secondView, thirdView, colorHex,
                firstWeight, secondWeight, onComplete
            ))
        }
        card.startAnimation(fadeIn)
    }
    
    override fun onAnimationRepeat(animation: Animation) {}
    
    /**
     * Listener that adjusts layout weights and background color when the fade-in starts
     */
    class LayoutHighlightListener(
        private val firstView: View,
        private val secondView: View,
        private val thirdView: View,
        private val colorHex: String,
        private val firstWeight: Float,
        private val secondWeight: Float,
        private val onComplete: () -> Unit
    ) : Animation.AnimationListener {
        
        override fun onAnimationStart(animation: Animation) {
            // The copy keeps only width and height, and assigning it back makes the parent
            // remeasure.
            val firstViewParams = LinearLayout.LayoutParams(firstView.layoutParams).apply {
                weight = firstWeight
            }
            firstView.layoutParams = firstViewParams
            
            val secondViewParams = LinearLayout.LayoutParams(secondView.layoutParams).apply {
                // With the second view at zero, the first and third views split the free space;
                // for example, weights 0.7 and 0.3 give them 70% and 30%.
                weight = 0f
            }
            secondView.layoutParams = secondViewParams
            
            val thirdViewParams = LinearLayout.LayoutParams(thirdView.layoutParams).apply {
                weight = secondWeight
            }
            thirdView.layoutParams = thirdViewParams
            
            // parseColor throws on an unknown colour string; the catch keeps the old background
            // while the new weights stay applied.
            try {
                firstView.setBackgroundColor(Color.parseColor(colorHex))
            } catch (e: Exception) {
            }
        }
        
        /**
         * This runs after the fade-in has fully ended.
         */
        override fun onAnimationEnd(animation: Animation) { onComplete() }
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
