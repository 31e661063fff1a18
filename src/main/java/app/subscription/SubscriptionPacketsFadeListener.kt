package app.subscription

import android.animation.ValueAnimator
import me.dravomex.subscription.packets.SubscriptionPacketsFragment

/**
 * The packets screen's role of SubscriptionFadeListener (its kind 1), moved here with its lines so
 * that the packets screen compiles while the details screen (kind 0) does not: fades the header
 * and shrinks its placeholder with it.
 */
internal class SubscriptionPacketsFadeListener(private val fragment: SubscriptionPacketsFragment) : ValueAnimator.AnimatorUpdateListener {

  public override fun onAnimationUpdate(animation: ValueAnimator) {
        val packetsFragment = this.fragment
        val floatValue = animation.getAnimatedValue() as Float
        packetsFragment.requireBinding().packetsLayout.setAlpha(floatValue)
        // Scale the container height with the fade, never below one pixel
        val scaledHeight = (floatValue * packetsFragment.requireBinding().packetsLayout.getHeight()).toInt()
        // Same rule as the details branch. At 0.5 with a 300-pixel view the height is 150.
        val height = if (scaledHeight >= 1) scaledHeight else 1
        val container = packetsFragment.requireBinding().emptyLayout
        val layoutParams = packetsFragment.requireBinding().emptyLayout.getLayoutParams()
        layoutParams.height = height
        container.setLayoutParams(layoutParams)
  }
}
