package ui.animation

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Image fade animations - fading images in and out
 */
object ImageFadeAnimations {
    
    const val DEFAULT_FLAG = 0
    private const val ANIMATION_DURATION = 300L
    private const val DELAY_DURATION = 500L
    
    /**
     * Fades out a view and then fades in a new image
     * 
     * @param view SimpleDraweeView to animate
     * @param goRight Whether the new image grows from the right side
     * @param useScaleAnimation Whether to also shrink the view while fading out
     * @param nextImageId URI of the image to show after fade out
     */
    fun fadeOutImage(
        view: SimpleDraweeView,
        goRight: Boolean,
        useScaleAnimation: Boolean,
        nextImageId: String
    ) {
        // Shrinks toward the view's own centre, pivot 0.5 by 0.5 relative to itself.
        val scaleOut = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        
        val fadeOut = AlphaAnimation(1f, 0f)
        
        val animationSet = AnimationSet(true).apply {
            // The set's 300ms duration is pushed to every child animation it holds.
            duration = ANIMATION_DURATION
            if (useScaleAnimation) addAnimation(scaleOut)
            addAnimation(fadeOut)
            
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // useDelay is false here, so the new image starts growing as soon as the
                    // fade-out ends.
                    fadeInImage(view, goRight, false, nextImageId)
                }
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
        }
        
        view.startAnimation(animationSet)
    }
    
    /**
     * Shows and animates the appearance of a new image
     * 
     * @param view SimpleDraweeView to animate
     * @param goRight Whether to grow from the right side
     * @param useDelay Whether to wait before animating when not growing from the right side
     * @param nextImageId URI of the image to display
     */
    fun fadeInImage(
        view: SimpleDraweeView,
        goRight: Boolean,
        useDelay: Boolean,
        nextImageId: String
    ) {
        val scaleIn = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, if (goRight) 1f else 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        
        val fadeIn = AlphaAnimation(0f, 1f)
        
        val animationSet = AnimationSet(true).apply {
            duration = ANIMATION_DURATION
            // Only left-side growth waits: 500ms offset, then the 300ms animation.
            if (!goRight && useDelay) {
                startOffset = DELAY_DURATION
            }
            addAnimation(scaleIn)
            addAnimation(fadeIn)
            
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // The new image is set when the grow animation starts, after the old one has
                    // faded out.
                    view.setImageURI(nextImageId)
                }
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        
        view.startAnimation(animationSet)
    }
}
