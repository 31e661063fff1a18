package me.dravomex.subscription.packets

import alert.support.DialogDefinition
import alert.support.LocaleInfo
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.billing.SubscriptionDetails
import app.logging.LogDispatcher
import app.raid3.BrideNorUtilsKt.getValueOrNull
import backend.SUBSCRIPTION_SKU
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.screen.BackendTest
import me.dravomex.subscription.SubscriptionModule
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import app.billing.BillingPeriod
import com.android.billingclient.api.ProductDetails
import me.dravomex.iab.PeriodUnit
import me.dravomex.screen.ScreenRun
import me.dravomex.settings.SettingsFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import subscription.SubscriptionPacket
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The packets screen's job: the server's packets are listed, and with billing unpaid (no store
 * behind the Play Billing client) nothing can be bought or restored.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPacketsTest : BackendTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    // the main-looper clock moves on too, so the billing client's 10 s connection timeout can pass
    private fun idleUntil(done: () -> Boolean) = repeat(600) {
        if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    @Test
    fun thePacketsAreOfferedButUnpaidBillingLetsNothingBeBoughtOrRestored() {
        val register = RegisterRequest("sam@c.e", "pw", "sam", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val model = SubscriptionPacketsViewModel(SubscriptionModule.getSubscriptionManager(), SubscriptionModule.createAnalytics(),
            IabModule.createQueryHelper(), MPFirebaseMultiPlatformModule.crashlytics, LocaleInfo(), AuthModule.authManager,
            LogDispatcher()).also { viewModels.put("packets", it) }
        val seen = mutableListOf<String>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.events.bind(owner, object : SubscriptionPacketsViewModel.Events {
            override fun showMessage(message: StringDesc) { seen += message.toString(context) }
            override fun showAuthRequired() { seen += "auth" }
            override fun showDialog(dialog: DialogDefinition) { seen += "dialog" }
            override fun openUrl(url: String) { seen += url }
            override fun showEmptyResponseDialog() { seen += "empty" }
            override fun startPurchase(details: SubscriptionDetails) { seen += "purchase" }
            override fun updateEmptyState(loading: Boolean, visible: Boolean?) { seen += "state" }
        })
        val keep = Observer<Any?> { }
        model.observableResponse.liveData.observeForever(keep)
        idleUntil { model.packetsState.value != null }

        // the server's packet arrives; the store has no details for it, so no packet can be picked
        assertEquals(listOf(SUBSCRIPTION_SKU), getValueOrNull(model.observableResponse.value!!)?.subscriptionPackets?.map { it.id })
        assertEquals(emptyList<Any>(), model.packetsState.value)
        assertEquals(null, model.purchaseLabel.value)

        model.onPurchaseButtonClicked()
        assertEquals(false, model.purchaseInProgress.value)
        idleUntil { model.purchaseInProgress.value == true }
        model.restoreSubscriptions()
        idleUntil { seen.isNotEmpty() }
        assertEquals(listOf(context.getString(R.string.error_generic)), seen)
        model.observableResponse.liveData.removeObserver(keep)
    }

    // The packets screen from Settings (openSubscriptions) at phone size: a packet's row shows its photo with real height
    // (a SimpleDraweeView can't wrap its content, so the row's photo was 0 px high) and its name from the server as the
    // card's title, on screen above the buttons; nothing lies over the terms text (the header's placeholder icon did).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aPacketOpenedFromSettingsShowsItsPhotoAndNameWithTheTermsUncovered() {
        val run = ScreenRun(server)
        run.signUp("misty")
        run.start()
        run.navigate(R.id.navigation_settings)
        (run.screen as SettingsFragment).openSubscriptions()
        val intent = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(SubscriptionPacketsActivity::class.java.name, intent.component?.className)
        val packets = Robolectric.buildActivity(SubscriptionPacketsActivity::class.java, intent).setup()
        val screen = packets.get().supportFragmentManager.fragments.filterIsInstance<SubscriptionPacketsFragment>().single()
        idleUntil { screen.viewModel.packetsState.value != null }
        // billing stays unpaid (no store lists the product here): the server's packet is given the details Play would list
        // for it, as the store's answer would make the screen list it
        val meta = getValueOrNull(screen.viewModel.observableResponse.value!!)!!.subscriptionPackets!!.single()
        val product = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"${meta.id}","type":"subs","title":"Monthly","name":"Monthly","description":""}""")
        val offered = SubscriptionPacket(meta,
            SubscriptionDetails(meta.id, meta.planId, null, null, "1.99", 1.99, "Monthly", "USD", product, BillingPeriod(1, PeriodUnit.Month), null))
        screen.viewModel.packetsState.value = listOf(offered)
        screen.viewModel.onPacketSelected(offered) // the server's default packet, picked as the store's answer would pick it
        val window = packets.get().window.decorView
        idleUntil { window.findViewById<android.view.View>(R.id.itemSubscriptionPacketPart0) != null }
        val photo = window.findViewById<android.view.View>(R.id.itemSubscriptionPacketPart0)!!
        assertTrue(photo.isShown && photo.width > 0)
        assertEquals(photo.width, photo.height)
        // the photo is the packet's icon_url, the stand-in's placeholder (a solid grey square), loaded by Fresco
        idleUntil { (photo as com.facebook.drawee.view.SimpleDraweeView).hierarchy.hasImage() }
        assertTrue((photo as com.facebook.drawee.view.SimpleDraweeView).hierarchy.hasImage())
        fun rect(v: android.view.View) = IntArray(2).also { v.getLocationOnScreen(it) }
            .let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val title = window.findViewById<android.widget.TextView>(R.id.itemSubscriptionPacketPart3)!!
        assertEquals("Monthly", title.text.toString())
        val buttons = rect(window.findViewById<android.view.View>(R.id.buttonArea)!!)
        assertTrue(title.isShown && title.height > 0 && rect(title).top > 0 && rect(title).bottom <= buttons.top)
        val terms = screen.requireBinding().headerTitleText
        assertTrue(terms.isShown && terms.text.isNotEmpty())
        fun leaves(v: android.view.View): List<android.view.View> =
            if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { leaves(v.getChildAt(it)) } else listOf(v)
        val covering = leaves(window).filter { it !== terms && it.isShown && it.width > 0 && it.height > 0 }
            .filter { android.graphics.Rect.intersects(rect(it), rect(terms)) }
        assertEquals(emptyList<android.view.View>(), covering)
        val bitmap = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        // the drawee fades its image in (300 ms from its first draw)
        window.draw(android.graphics.Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        window.draw(android.graphics.Canvas(bitmap))
        java.io.File("/tmp/subscription_packet_photo.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(0x9E9E9E, bitmap.getPixel(rect(photo).centerX(), rect(photo).centerY()) and 0xFFFFFF)
        packets.pause().stop().destroy()
        run.stop()
    }
}
