package ui.animation

import android.view.View
import android.view.ViewTreeObserver
import me.dravomex.showdown.animation.animateDisplayDialogLambda

/**
 * Starts the dialog display animation once the view has been laid out.
 *
 * @property view View to wait for layout on
 * @property delayMillis Value passed on to the dialog animation
 * @property onComplete Callback passed on to the dialog animation
 */
class LayoutAnimationStarter(
    private val view: View,
    private val delayMillis: Long,
    private val onComplete: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before animating so the animation starts once; a global layout listener would
        // otherwise fire again on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        animateDisplayDialogLambda(view, delayMillis, onComplete)
    }
}
