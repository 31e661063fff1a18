package ui.animation

import android.view.animation.Animation

/**
 * A no-operation implementation of AnimationListener that does nothing.
 */
class NoOpAnimationListener : Animation.AnimationListener {
    /**
     * An animation holds one listener, so setting this replaces any earlier one.
     */
    override fun onAnimationStart(animation: Animation) = run { }
    override fun onAnimationEnd(animation: Animation) = run { }
    override fun onAnimationRepeat(animation: Animation) = run { }
}
