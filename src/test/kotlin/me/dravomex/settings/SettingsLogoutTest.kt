/*
 * Builds the settings view model by hand on the service stack and checks that confirming logout
 * ends the session and swaps the logout button for the sign-in button. The computation and io
 * schedulers are replaced by the trampoline, so work runs inline on the calling thread. The
 * @Before step keeps the current main scheduler, and the @After call restores the default
 * schedulers for later tests.
 */
package me.dravomex.settings

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.os.Looper
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.navigation.SettingsAnalytics
import authdata.AuthRepository
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import config.OnboardingConfig
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import me.dravomex.raid.RaidConfig
import me.dravomex.subscription.SubscriptionAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps

@RunWith(RobolectricTestRunner::class)
class SettingsLogoutTest : ServiceStackBase() {
    private val authRepository = AuthRepository(service, authManager)
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    /**
     * mainScheduler is read before the override, so main keeps its current scheduler while
     * computation and io become the trampoline.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    @Test
    fun loggingOutEndsTheSessionAndHidesTheAccountItems() {
        // blockingGet waits for the registration, so the view model is built with a signed-in
        // user.
        authRepository.register(RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)).blockingGet()
        val settings = SettingsViewModel(authManager, authRepository, SettingsAnalytics(analytics), RaidConfig(remoteConfig, ErrorReporter()),
            OnboardingConfig(remoteConfig), profileManager,
            SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store), AndroidDateFormatter(context), OnboardingConfig(remoteConfig)),
            SubscriptionAnalytics(analytics), flags, LocaleInfo(), LogDispatcher())
        // The sign-in flag gets an observer so its live data stays updated; the logout flag is
        // read without one.
        settings.displaySignInButton.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // Both flags are compared as one pair so a failure shows both: before logout the logout
        // button is shown and sign-in is hidden.
        assertEquals(true to false, settings.displayLogoutButton.value to settings.displaySignInButton.value)

        // Calls the step that follows the confirmation directly, without the dialog.
        settings.onLogoutConfirmed()
        // Draining the main looper delivers the logout's results to the flags before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, authManager.isLoggedIn())
        assertEquals(false to true, settings.displayLogoutButton.value to settings.displaySignInButton.value)
    }
}
