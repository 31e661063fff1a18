/*
 * Builds an IAP promotion dialog fragment and binds its view model to a separately inflated alert
 * view, then reads the texts and visibility that the binding produces. The fragment is only taken
 * to CREATED, so the view model exists but the dialog is never shown. The test binds the view
 * model's events in two ways. The first binding goes to the fragment itself, so a one-tap button
 * click reaches real billing. The second goes to a recording handler, which logs the calls made
 * for a promotion that is not one-tap. The shared activity is destroyed after each test, which
 * also clears the fragments' view models.
 */
package me.dravomex.alert.promotion

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.billing.SkuDetails2
import app.databinding.IapPromotionAlertBinding
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.alert.Alert
import me.dravomex.iab.BillingClientProxy
import me.dravomex.iab.MPIabModule
import me.dravomex.network.model.IapPromotionAlert
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import promotion.IapPromotionArgs

/**
 * The IAP promotion alert shows its promotion (200 coins for the price 100 cost, the old price scaled to 200, the
 * unit-price discount, the server's timer badge and text) and its button buys only a one-tap promotion, else opens
 * the coin store; buying is the store's (billing answers unpaid, so nothing is bought and the alert stays).
 */
@RunWith(RobolectricTestRunner::class)
class IapPromotionAlertTest {
    /**
     * The inflater is wrapped in AppTheme so that theme attributes in the dialog layout resolve.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
    /**
     * setup() takes the activity through create, start and resume, so fragments can be committed
     * to it.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()
    /**
     * This lifecycle owner is driven by hand. The test moves it to RESUMED before binding events
     * to it.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }

    /** Destroying the activity destroys the fragments and clears their view models. */
    @After fun close() { screen.destroy() }

    /**
     * The first SkuDetails2 is the promoted 200-coin product at €3.00. The second is the 100-coin
     * product at €2.00 that it is compared with. Only oneTap and the description text change
     * between calls.
     */
    private fun alert(oneTap: Boolean, text: String?) = Alert.IapPromotion(
        SkuDetails2("coins_200", "inapp", "€3.00", 3.0, "200 coins", "EUR", "{\"productId\":\"coins_200\"}"),
        SkuDetails2("coins_100", "inapp", "€2.00", 2.0, "100 coins", "EUR", "{\"productId\":\"coins_100\"}"),
        IapPromotionAlert("spring", null, "coins_200", "coins_100", "https://img.example/bg.png", "https://img.example/icon.png",
            "#102030", text, "Ends soon", null, "#111111", "#222222", "#333333", "#444444", 200, 100, "#555555", "#666666",
            "#777777", "#888888", oneTap, "Buy now", "#999999", "#AAAAAA", 7))

    /** The dialog fragment made (not yet shown) for [alert], its view model bound to a fresh alert view. */
    private fun show(alert: Alert.IapPromotion): Pair<IapPromotionDialogFragment, IapPromotionAlertBinding> {
        val fragment = IapPromotionDialogFragment().apply { arguments = IapPromotionArgs(alert).toBundle() }
        // commitNow attaches the fragment synchronously. setMaxLifecycle caps it at CREATED, so it
        // is created but never started.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        // A ViewModelProvider on the fragment returns the fragment's own scoped instance.
        val model = ViewModelProvider(fragment)[IapPromotionAlertViewModel::class.java]
        // The parent is null, so the view is inflated unattached and gets no layout params from a
        // root.
        val binding = IapPromotionAlertBinding(null, inflater.inflate(R.layout.dialog_iap_promotion, null))
        binding.setVariable(BR.viewModel, model)
        // Without this call, the bound values would only be applied on the next frame, and the
        // assertions below would read empty views.
        binding.executePendingBindings()
        return fragment to binding
    }

    @Test
    fun theAlertShowsItsPromotionAndItsButtonBuysOnlyAOneTapPromotion() {
        val (fragment, alertView) = show(alert(oneTap = true, text = "Spring sale"))

        assertEquals(context.getString(R.string.iapPromotionTitle, "200"), alertView.titleLabel.text.toString())
        // The old price is the 100-coin price scaled to 200 coins: 2.00 / 100 × 200 = 4.00.
        assertEquals("€4.00", alertView.title.text.toString())
        assertEquals("€3.00", alertView.subtitle.text.toString())
        // The discount is worked out as 3.00 / 4.00 = 0.75, which gives 25% off and the badge
        // "-25".
        assertEquals(context.getString(R.string.discountBadge, "-25"), alertView.footer.text.toString())
        assertEquals("Ends soon", alertView.priceText.text.toString())
        assertEquals(View.VISIBLE, alertView.badgeContainer.visibility)
        assertEquals("Spring sale", alertView.descriptionLabel.text.toString())
        assertEquals("Buy now", alertView.button.text.toString())
        // A description that is only whitespace counts as no text, so the label is hidden.
        assertEquals(View.GONE, show(alert(oneTap = true, text = " ")).second.descriptionLabel.visibility)

        // the dialog's own purchase reaches billing, which is unavailable here (unpaid): nothing is bought, the alert stays
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        // The fragment receives the events here, so the click below goes through the dialog's own
        // purchase path.
        alertView.viewModel!!.events.bind(owner, fragment)
        alertView.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No toast, the fragment still added, and billing still UNAVAILABLE together show that the
        // purchase went nowhere and the alert stayed open.
        assertEquals(null, ShadowToast.getLatestToast())
        assertEquals(true, fragment.isAdded)
        assertEquals(BillingClientProxy.State.UNAVAILABLE, MPIabModule.getAndroidInAppBillingManager().billingClientProxy.connectionState.value)

        val told = mutableListOf<String>()
        val other = show(alert(oneTap = false, text = null)).second
        // This recording handler replaces the fragment, so each event becomes an entry in told, in
        // the order it was called.
        other.viewModel!!.events.bind(owner, object : IapPromotionAlertViewModel.ViewEvents {
            override fun purchaseSku(sku: String) { told += "buy $sku" }
            override fun showResult(result: StringDesc) { told += "result" }
            override fun openCoinStore() { told += "coin store" }
            override fun finish() { told += "finish" }
        })
        other.button.performClick()
        other.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // There is no "buy" entry, which shows that a promotion that is not one-tap opens the coin
        // store instead of buying. The close button then leads to finish.
        assertEquals(listOf("coin store", "finish"), told)
    }
}
