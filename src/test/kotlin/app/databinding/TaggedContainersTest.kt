package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.pokemate.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Containers the bindings fill (shown, hidden, coloured) hold the views numbered after them instead of
 * standing empty beside them: the explore gyms description card its text, the IAP promotion's timer badge its timer, a
 * subscription packet's card its title, a tracker plan's status badge its text, and the auto-join notification test's
 * content its views inside the container its binding looks up by id.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedContainersTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, FrameLayout(activity), false)

    private fun View.holds(child: View) = generateSequence(child.parent as? View) { it.parent as? View }.any { it === this }

    @Test
    fun eachContainerHoldsTheViewsItsBindingFills() {
        val gyms = inflate<ExploreEliteRaidGymsBinding2>(R.layout.fragment_explore_elite_raid_gyms)
        assertEquals(true, gyms.cardView.holds(gyms.statusText))
        val promotion = inflate<IapPromotionAlertBinding>(R.layout.dialog_iap_promotion)
        assertEquals(true, promotion.badgeContainer.holds(promotion.priceText))
        val packet = inflate<SubscriptionPacketItemBinding>(R.layout.item_subscription_packet)
        assertEquals(true, packet.card.holds(packet.title) && packet.card.holds(packet.topSpacer) && packet.card.holds(packet.middleSpacer))
        val plan = inflate<PlanOptionBinding>(R.layout.item_friendship_tracker_plan)
        assertEquals(true, plan.cardView.holds(plan.secondaryStatusText) && plan.llCost.holds(plan.countStartDrawable))
        val autoJoin = inflate<AutoJoinNotificationTestBinding2>(R.layout.fragment_auto_join_notification_test)
        val content = autoJoin.root.findViewById<View>(R.id.clAutoJoinNotificationTest)!!
        assertSame(content, autoJoin.titleText.parent)
        assertEquals(true, content.holds(autoJoin.fifthPrimaryButton) && content.holds(autoJoin.cancelButton))
    }
}
