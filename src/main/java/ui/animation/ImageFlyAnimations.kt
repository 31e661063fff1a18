package ui.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView

/**
 * Image flight animations for moving images between views
 */
object ImageFlyAnimations {
    
    const val DEFAULT_FLAG = 0
    private const val ANIMATION_DURATION = 1500L
    private const val HIDE_DELAY = 2000L
    private const val HIDE_DURATION = 100L
    
    /**
     * Animates an image view flying from one view's position to another
     * 
     * @param imageView ImageView to animate
     * @param fromView View representing the starting position
     * @param toView View representing the ending position
     */
    fun flyImageBetween(
        imageView: ImageView,
        fromView: View,
        toView: View
    ) {
        // Centres of both views in parent coordinates; e.g. x 100 and width 40 give a centre x of
        // 120.
        val startX = fromView.x + fromView.width / 2f
        val baseStartY = fromView.y
        val startY = baseStartY + fromView.height / 2f
        
        val endX = toView.x + toView.width / 2f
        val baseEndY = toView.y
        val endY = baseEndY + toView.height / 2f
        
        val xDelta = endX - startX
        val yDelta = endY - startY
        
        // Center image on starting position
        imageView.x = startX - imageView.width / 2f
        imageView.y = startY - imageView.height / 2f
        
        // Calculate rotation angle based on flight direction
        rotateImageForFlightDirection(imageView, xDelta, yDelta)
        
        // Create flight animation
        val translateAnimation = createFlightAnimation(xDelta, yDelta)
        val fadeInAnimation = createFadeInAnimation()
        val fadeOutAnimation = createFadeOutAnimation()
        
        // Combine animations
        val animationSet = AnimationSet(false).apply {
            addAnimation(translateAnimation)
            addAnimation(fadeInAnimation)
            addAnimation(fadeOutAnimation)
            
            setAnimationListener(ShowThenHideListener(imageView))
        }
        
        // ShowThenHideListener makes the image visible at the start and invisible at the end of
        // the whole set.
        imageView.startAnimation(animationSet)
    }
    
    /**
     * Rotates image to point in the direction of flight, measured from the x axis
     */
    private fun rotateImageForFlightDirection(imageView: ImageView, xDelta: Float, yDelta: Float) {
        // acos only yields 0 to 180 degrees, so the sign of yDelta picks the half; downward
        // flights rotate clockwise.
        val sign = if (yDelta >= 0) 1 else -1
        
        // Angle between the flight vector and the x axis, e.g. deltas (30, 40) give acos(30 / 50),
        // about 53 degrees.
        val baseRotation = sign * (
            Math.acos(
                (((1 to 0).first * xDelta + (1 to 0).second * yDelta) /
                    Math.hypot(xDelta.toDouble(), yDelta.toDouble()).toFloat()).toDouble()
            ).toFloat() * 180 / Math.PI
        )
        val rotation = baseRotation.toFloat()
        
        imageView.rotation = rotation
    }
    
    /**
     * Creates the primary flight animation path
     */
    private fun createFlightAnimation(xDelta: Float, yDelta: Float): TranslateAnimation {
        // Deltas are relative to the start position set above, so the image ends centred on
        // toView.
        return TranslateAnimation(0f, xDelta, 0f, yDelta).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
        }
    }
    
    /**
     * Creates fade-in animation for flight start
     */
    private fun createFadeInAnimation(): AlphaAnimation {
        return AlphaAnimation(0f, 1f).apply {
            duration = ANIMATION_DURATION
        }
    }
    
    /**
     * Creates fade-out animation for flight completion
     */
    private fun createFadeOutAnimation(): AlphaAnimation {
        return AlphaAnimation(1f, 0f).apply {
            // Begins 500ms after the 1500ms flight and fade-in end and lasts 100ms, so the set
            // runs 2100ms in all.
            startOffset = HIDE_DELAY
            duration = HIDE_DURATION
        }
    }
}
