/*
 * Checks how the subscription details screen treats an unsubscribed user, once at the view-model
 * level and once by navigating from Settings. The first test binds the view model's events to a
 * hand-made resumed LifecycleOwner and records each event as a string, so their order and content
 * can be compared. The second opens the details from the Settings fragment and waits for a toast.
 * It then checks that a GET went to subscription/details and that the current destination ends up
 * at Settings.
 */
package me.dravomex.subscription

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.screen.ScreenTest
import me.dravomex.subscription.details.SubscriptionDetailsViewModel
import me.pokemate.R
import org.junit.Assert.assertEquals
import me.dravomex.settings.SettingsFragment
import me.dravomex.subscription.details.SubscriptionDetailsFragment
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Without a subscription (billing answers unpaid) the details screen closes with its not-active message. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionDetailsTest : ScreenTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun anUnsubscribedUserIsSentBackWithTheNotActiveMessage() {
        signUp("gary")
        val model = SubscriptionDetailsViewModel(SubscriptionModule.getSubscriptionManager(), AndroidDateFormatter(context), LocaleInfo(),
            AuthModule.authManager, LogDispatcher())
        val seen = mutableListOf<String>()
        // A LifecycleRegistry set straight to RESUMED gives the event binding an active owner
        // without any activity.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.events.bind(owner, object : SubscriptionDetailsViewModel.SubscriptionDetailsEvents {
            override fun openAuthentication() { seen += "auth" }
            override fun finish() { seen += "finish" }
            override fun showMessage(text: StringDesc) { seen += text.toString(context) }
        })
        val keep = Observer<Any?> { }
        model.observableResponse.liveData.observeForever(keep)
        // Idles up to 1000 times and sleeps 20 ms only while nothing has been recorded; once an
        // event arrives, the remaining rounds just idle.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (seen.isEmpty()) Thread.sleep(20) }

        // Only the first two events are compared: finish must come before the not-active message.
        assertEquals(listOf("finish", context.getString(R.string.subscriptionNotActive)), seen.take(2))
        assertEquals(null, model.benefits.value)
        model.observableResponse.liveData.removeObserver(keep)
        model.onCleared()
    }

    // The details screen opens from Settings (its openSubscriptionDetails, to_subscription_details); billing
    // unpaid, it asks for the details, says the subscription is not active and goes back, once: to Settings.
    @Test
    fun theDetailsOpenFromSettingsWithTheUnpaidState() {
        signUp("koga")
        run.start()
        run.navigate(R.id.navigation_settings)
        val host = run.host
        (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).openSubscriptionDetails()
        assertEquals(R.id.navigation_subscription_details, host.navController.currentDestination?.id)
        // Waits up to about 20 seconds for any toast; after one appears, the loop spins on without
        // sleeping.
        repeat(1000) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("GET", server.lastRequestTo("subscription/details")?.method)
        // The details fragment must no longer be the primary fragment, because it closed itself.
        assertEquals(true, host.childFragmentManager.primaryNavigationFragment !is SubscriptionDetailsFragment)
        assertEquals(context.getString(R.string.subscriptionNotActive), ShadowToast.getTextOfLatestToast())
        // one load, one close: a second "close + message" (the details loaded again) would go on past Settings
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.navigation_settings, host.navController.currentDestination?.id)
        run.stop()
    }
}

