/*
 * Runs a fade-and-collapse animation for one of two subscription screens. On each animation frame
 * it sets a fade view's alpha to the animated value and resizes the view's container to that
 * fraction of the view's height. The private kind, fixed by whichever public constructor was used,
 * picks the branch and the binding type to cast to: 0 for details, 1 for packets.
 */
package app.subscription

import android.animation.ValueAnimator
import app.databinding.SubscriptionDetailsBindingBase
import app.databinding.SubscriptionPacketsBinding2
import me.dravomex.subscription.details.SubscriptionDetailsFragment
import me.dravomex.subscription.packets.SubscriptionPacketsFragment

/**
 * kind and fragment are always set together by the public constructors, so the cast in each branch
 * matches the stored fragment.
 */
internal class SubscriptionFadeListener private constructor(private val kind: Int, private val fragment: Any) : ValueAnimator.AnimatorUpdateListener {
  public constructor(fragment: SubscriptionDetailsFragment) : this(0, fragment)

  public constructor(fragment: SubscriptionPacketsFragment) : this(1, fragment)

  public override fun onAnimationUpdate(animation: ValueAnimator) {
    when (this.kind) {
      0 -> {
        val detailsFragment = this.fragment as SubscriptionDetailsFragment
        // The animator must produce Float values, for example one built with
        // ValueAnimator.ofFloat, or this cast fails.
        val floatValue = animation.getAnimatedValue() as Float
        (detailsFragment.requireBinding() as SubscriptionDetailsBindingBase).detailsFadeView.setAlpha(floatValue)
        // Scale the container height with the fade, never below one pixel
        val scaledHeight = (floatValue * (detailsFragment.requireBinding() as SubscriptionDetailsBindingBase).detailsFadeView.getHeight()).toInt()
        // Example: a value of 0.5 on a 300px view gives 150px, while 0.001 gives 0, which is
        // raised to 1.
        val height = if (scaledHeight >= 1) scaledHeight else 1
        val container = (detailsFragment.requireBinding() as SubscriptionDetailsBindingBase).detailsFadeLayout
        val layoutParams = (detailsFragment.requireBinding() as SubscriptionDetailsBindingBase).detailsFadeLayout.getLayoutParams()
        layoutParams.height = height
        // Setting the params again is what makes the layout apply the changed height.
        container.setLayoutParams(layoutParams)
      }
      else -> {
        // Any kind other than 0 takes this branch, which the packets constructor's 1 does.
        val packetsFragment = this.fragment as SubscriptionPacketsFragment
        val floatValue = animation.getAnimatedValue() as Float
        (packetsFragment.requireBinding() as SubscriptionPacketsBinding2).packetsFadeView.setAlpha(floatValue)
        // Scale the container height with the fade, never below one pixel
        val scaledHeight = (floatValue * (packetsFragment.requireBinding() as SubscriptionPacketsBinding2).packetsFadeView.getHeight()).toInt()
        val height = if (scaledHeight >= 1) scaledHeight else 1
        val container = (packetsFragment.requireBinding() as SubscriptionPacketsBinding2).packetsFadeLayout
        val layoutParams = (packetsFragment.requireBinding() as SubscriptionPacketsBinding2).packetsFadeLayout.getLayoutParams()
        layoutParams.height = height
        container.setLayoutParams(layoutParams)
      }
    }
  }
}
