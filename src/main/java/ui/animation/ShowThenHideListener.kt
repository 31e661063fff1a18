package ui.animation

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

/**
 * Animation listener that shows an image view, then hides it after animation completes
 */
class ShowThenHideListener(
    private val imageView: ImageView
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation) { imageView.visibility = View.VISIBLE }
    /**
     * INVISIBLE rather than GONE, so the image keeps its space in the layout after the flight.
     */
    override fun onAnimationEnd(animation: Animation) { imageView.visibility = View.INVISIBLE }
    override fun onAnimationRepeat(animation: Animation) {}
}
