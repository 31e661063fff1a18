/*
 * Rebalances three children of a LinearLayout when a view animation starts: the first and third
 * take the given weights, the second drops to zero, and the first is tinted with colorHex.
 * onComplete runs when the animation ends.
 */
package ui.animation

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

/**
 * Animation listener that adjusts layout weights and sets a view's background color
 */
class WeightedViewsListener(
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val colorHex: String,
    private val firstWeight: Float,
    private val secondWeight: Float,
    private val onComplete: () -> Unit
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation) {
        // The copy keeps only width and height, and assigning it back makes the parent remeasure.
        val firstViewParams = LinearLayout.LayoutParams(firstView.layoutParams).apply {
            weight = firstWeight
        }
        firstView.layoutParams = firstViewParams
        
        val secondViewParams = LinearLayout.LayoutParams(secondView.layoutParams).apply {
            weight = 0f
        }
        secondView.layoutParams = secondViewParams
        
        val thirdViewParams = LinearLayout.LayoutParams(thirdView.layoutParams).apply {
            weight = secondWeight
        }
        thirdView.layoutParams = thirdViewParams
        
        // An unparseable colour string is swallowed, leaving the old background while the new
        // weights stay in place.
        try {
            firstView.setBackgroundColor(Color.parseColor(colorHex))
        } catch (e: Exception) {
        }
    }
    
    override fun onAnimationEnd(animation: Animation) { onComplete() }
    override fun onAnimationRepeat(animation: Animation) {}
}
