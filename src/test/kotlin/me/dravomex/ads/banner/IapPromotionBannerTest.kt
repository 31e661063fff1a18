/*
 * Builds the promotion banner's view model from a promotion meta and two SKU details, and records
 * its events. It inflates and binds the banner layout, then checks the shown values and which
 * event a tap fires. Worked example: 100 coins cost €2.00 and 200 cost €3.00, so the old price
 * scaled to 200 coins is €2.00 × 200/100 = €4.00. The unit price drops from 0.02 to 0.015, which
 * is 25% less.
 */
package me.dravomex.ads.banner

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ads.IapPromotionBanner
import app.billing.SkuDetails2
import app.databinding.IapPromotionBannerBinding2
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.ads.AdsModule
import me.dravomex.network.model.IapPromotionBannerMeta
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-house promotion banner shows its promotion (200 coins for the price 100 cost, the old price scaled to 200,
 * the unit-price discount) and a tap asks to buy the promoted package only when the promotion says so; buying
 * itself is the store's (billing answers unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class IapPromotionBannerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
    /**
     * The owner's registry starts without a state; bannerFor moves it to RESUMED.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
    /**
     * Shared by both banners, so it holds their events in the order they fire.
     */
    private val actions = mutableListOf<String>()

    /**
     * Each call makes a new model on the same owner and binds its events to the shared actions
     * list.
     */
    private fun bannerFor(directPurchase: Boolean): IapPromotionBannerBinding2 {
        // Promotes going from the 100-coin package to the 200-coin one; only directPurchase varies
        // between calls.
        val meta = IapPromotionBannerMeta("promo-1", "coins_100", "coins_200", 100, 200, body = "Weekend offer", directPurchase = directPurchase)
        val model = AdsModule.createIapPromotionBannerViewModel(IapPromotionBanner(meta,
            SkuDetails2("coins_100", "inapp", "€2.00", 2.0, "100 coins", "EUR", "coins_100"),
            SkuDetails2("coins_200", "inapp", "€3.00", 3.0, "200 coins", "EUR", "coins_200")))
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.eventsDispatcher.bind(owner, object : IapPromotionBannerViewModel.BannerActions {
            override fun showTimer(text: StringDesc) { actions += "timer" }
            override fun showPurchaseScreen() { actions += "purchase screen" }
            override fun close() { actions += "close" }
            override fun purchaseCoinPackage(sku: String) { actions += "buy $sku" }
        })
        // executePendingBindings pushes the model's values into the views at once; the model's
        // purchase subscription is then disposed.
        return IapPromotionBannerBinding2(null, inflater.inflate(R.layout.view_iap_promotion_banner_ad, null)).apply {
            setViewModel(model)
            executePendingBindings()
            model.purchaseDisposable.dispose()
        }
    }

    @Test
    fun theBannerShowsItsPromotionAndATapBuysOnlyADirectPurchase() {
        val banner = bannerFor(directPurchase = false)

        // The price line shows the coin quantity format with 200.
        assertEquals(context.getString(R.string.quantityFormat, "200"), banner.priceView.text.toString())
        // €4.00 is the €2.00 price scaled to 200 coins.
        assertEquals("€4.00", banner.titleView.text.toString())
        assertEquals("200", banner.coinAmountView.text.toString())
        // -25 is the unit-price discount from 0.02 down to 0.015.
        assertEquals(context.getString(R.string.discountFormat, "-25"), banner.descriptionView.text.toString())
        assertEquals("Weekend offer", banner.bodyText.text.toString())

        // The tap on the non-direct banner should close it, and the tap on the direct one should
        // buy coins_200; idling delivers the events.
        banner.root.performClick()
        bannerFor(directPurchase = true).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event per tap, in tap order.
        assertEquals(listOf("close", "buy coins_200"), actions)
    }
}
