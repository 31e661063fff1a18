/*
 * Checks that the privacy settings view model saves an online-status choice and that a new view
 * model loads it back. The test registers a user over the backend, builds a ProfileManager on the
 * shared service stack and opens the screen twice through openScreen. Before each test, Reaktive's
 * computation and io schedulers are replaced with the trampoline scheduler so background work runs
 * inline; after each test the defaults are restored.
 */
package me.dravomex.settings.privacy

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import android.os.Looper
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.navigation.SettingsAnalytics
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest : ServiceStackBase() {
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    /**
     * Keeps the current main scheduler and runs computation and io work on the calling thread;
     * stop's overrideSchedulers call with no arguments restores the defaults.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    /**
     * observeForever keeps the response LiveData active while the test reads from the model, and
     * idling the main looper delivers whatever it posted.
     */
    private fun openScreen() = PrivacySettingsViewModel(profileManager, SettingsAnalytics(analytics), ErrorReporter(), authManager, LogDispatcher())
        .also { it.observableResponse.liveData.observeForever { }; shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aSavedPrivacySettingIsLoadedOnTheNextVisit() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }
        val screen = openScreen()
        assertEquals(false to false, screen.showOnlineStatus.value to screen.showLastSeen.value)

        screen.showOnlineStatus.value = true
        screen.onSaveButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // a successful save locks the controls and closes the screen
        assertEquals(false, screen.saveEnabled.value)

        // This is a second, separate view model, so reading true to false here shows the saved
        // value came back from the backend and not from the first instance.
        val next = openScreen()
        assertEquals(true to false, next.showOnlineStatus.value to next.showLastSeen.value)
    }
}
