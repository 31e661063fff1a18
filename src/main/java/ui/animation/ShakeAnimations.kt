package ui.animation

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import com.facebook.drawee.view.SimpleDraweeView

object ShakeAnimations {
    
    const val DEFAULT_FLAG = 0
    private const val ANIMATION_DURATION = 100L
    
    /**
     * Shakes a view back and forth with configurable direction and duration
     * 
     * @param view View to shake
     * @param reverseDirection Whether to shake in opposite direction
     * @param intensityMultiplier Lengthens the first movement by 200ms per step
     * @return The animation created for the shake
     */
    fun shakeView(
        view: SimpleDraweeView,
        reverseDirection: Boolean,
        intensityMultiplier: Int
    ): Animation {
        val direction = if (reverseDirection) -1 else 1
        
        val displayContext = view.context
        // xdpi / 160 turns dp into pixels, so the shake moves about 8dp; e.g. xdpi 320 gives 16
        // px.
        val densityMultiplier = displayContext.resources.displayMetrics.xdpi / 160 * 8
        val translationDistance = densityMultiplier * direction
        
        // Moves along a diagonal, +x with -y, then back along the opposite one.
        val translateRight = TranslateAnimation(
            0f, translationDistance.toFloat(),
            0f, -translationDistance.toFloat()
        ).apply {
            startOffset = ANIMATION_DURATION
            // Each intensity step adds 200ms; e.g. intensityMultiplier 2 gives 500ms.
            duration = intensityMultiplier * 200L + ANIMATION_DURATION
        }
        
        val translateLeft = TranslateAnimation(
            0f, -translationDistance.toFloat(), 
            0f, translationDistance.toFloat()
        ).apply {
            // Starts where the first move ends, so the two moves never overlap.
            startOffset = translateRight.startOffset + translateRight.duration
            duration = ANIMATION_DURATION
        }
        
        // True makes both moves share the set's interpolator.
        val animationSet = AnimationSet(true).apply {
            addAnimation(translateRight)
            addAnimation(translateLeft)
            
            // Restarts the shake when it ends, so it keeps repeating
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.startAnimation(animation)
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        
        view.startAnimation(animationSet)
        return animationSet
    }
}
