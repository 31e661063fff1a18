/*
 * Slides a view up from one view-height below its position, over the given milliseconds, then runs
 * the callback.
 */
package me.dravomex.showdown.animation

import android.view.View
import android.view.ViewPropertyAnimator

object AnimateDisplayDialogLambda : (View, Long, () -> Unit) -> ViewPropertyAnimator {
    override operator fun invoke(view: View, time: Long, onFinishAction: () -> Unit): ViewPropertyAnimator {
        // Before layout the height is 0, so no slide shows.
        view.translationY = view.height.toFloat()
        return view
            .animate()
            .setDuration(time)
            .translationY(0.0f)
            .withEndAction { onFinishAction() }
    }
}
