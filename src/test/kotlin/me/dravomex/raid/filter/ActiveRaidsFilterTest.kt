/*
 * Registers a user through the service, saves its id in authManager, and builds the active-raids
 * filter view model on a RaidManager, RaidConfig and text helper made for the test. Observing the
 * view model's response starts loading the options. Once the server's level options, rating and
 * verified-hosts flag arrive, the test checks that turning on the verified-hosts switch is undone
 * for a profile that is not verified.
 */
package me.dravomex.raid.filter

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActiveRaidsFilterTest : ServiceStackBase() {
    /**
     * Holds the view model so that clearing the store after each test clears the view model too.
     */
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    /**
     * Idles the main looper up to 1000 times, 20 ms apart, and returns as soon as done() is true;
     * on timeout it just ends, and the next assertion reports the failure.
     */
    private fun await(done: () -> Boolean) = repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }

    @Test
    fun theOptionsLoadAndOnlyVerifiedHostsNeedsAVerifiedProfile() {
        // The saved id is the registered session's user id, so the view model acts for that user;
        // `!!` throws if the reply has no session.
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("g@u.est", "pw", "guest", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        val viewModel = ActiveRaidsFilterViewModel(RaidManager(RaidRepository(service, requests), requests, store),
            MetadataModule.createTextHelper(), RaidConfig(remoteConfig, ErrorReporter()), authManager, LogDispatcher())
        viewModels.put("filter", viewModel)

        // the options are loaded when the screen observes them; the server's values replace the defaults
        viewModel.observableResponse.observe {}
        // The availability flag serves as the signal that the server's options have arrived, and
        // the three assertions below depend on it.
        await { viewModel.minGuestLevelAvailable.value == true }
        assertEquals(listOf(20, 30, 40), viewModel.minGuestLevelOptions)
        assertEquals(true, viewModel.onlyVerifiedHostsAvailable.value)
        assertEquals(4.0, viewModel.minGuestRating, 0.0)

        // a profile that is not verified can't ask for verified hosts only: the switch goes back off
        viewModel.hasMaxHostRating.value = true
        // Nothing idles between the set and the read, so the reset must happen inside the setter's
        // own handling.
        assertEquals(false, viewModel.hasMaxHostRating.value)
    }
}
