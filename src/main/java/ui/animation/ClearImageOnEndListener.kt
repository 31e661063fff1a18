/*
 * Clears the image of a Fresco drawee view once a view animation finishes.
 */
package ui.animation

import android.view.animation.Animation
import com.facebook.drawee.view.SimpleDraweeView

class ClearImageOnEndListener(
    private val view: SimpleDraweeView
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // The cast selects the String overload of setImageURI, since a bare null matches both
        // overloads.
        view.setImageURI(null as String?)
    }
}
