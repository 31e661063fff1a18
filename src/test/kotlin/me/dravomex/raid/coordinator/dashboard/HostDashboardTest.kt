/*
 * Drives the raid coordinator dashboard view models against the test service stack. A host
 * registers and creates a room through the test's own raid manager. A dashboard view model is
 * built for that room, observed, and stored. The tests then alternate idling the Robolectric main
 * looper with short sleeps until the dashboard picks a role view model or shows an expected title.
 * The host dashboard helper has to run first, because it registers the user whose id the dashboard
 * and its store key are read from.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import app.databinding.RaidCoordinatorDashboardBinding
import me.dravomex.network.model.JoinBrideNorResponse
import me.pokemate.R
import app.core.PokemonSearchIndex
import app.icons.StringIds
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.metadata.query.TypeChart
import com.badoo.reaktive.single.blockingGet
import dev.icerock.moko.resources.desc.desc
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import bridenor.GuestPreferences
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import app.metadata.query.PokemonTypeStyles
import me.dravomex.utils.TextHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostDashboardTest : ServiceStackBase("experiment") {
    /**
     * Built on the base's service, requests and store, so rooms created through its repository and
     * the refreshes the tests make reach the same data every dashboard here reads.
     */
    private val manager = RaidManager(RaidRepository(service, requests), requests, store)

    private val viewModels = ViewModelStore()

    /**
     * Clearing the store after each test clears every dashboard put into it, host and guest alike,
     * since each is stored under its own room and user key.
     */
    @After fun stop() = viewModels.clear()

    // A host with a new room of four open slots, and the room's coordinator dashboard observing it.
    private fun dashboard(): RaidCoordinatorDashboardViewModel {
        val register = RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        // Saves the new session's user id as the signed-in user; the non-null assertion fails the
        // test if registration returns no session.
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        // blockingGet waits for the creation on the calling thread, and the assertion fails if the
        // response carries no room id.
        val room = manager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false, true,
            null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!
        return dashboardOf(room)
    }

    // The coordinator dashboard of [room] for the signed-in user.
    private fun dashboardOf(room: Int): RaidCoordinatorDashboardViewModel {
        // The formatter and the search index are each built once and handed to both the text
        // helper and the view model, so both share the same instances.
        val dates = AndroidDateFormatter(context)
        val definitions = PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())
        val index = PokemonSearchIndex(definitions, TypeChart())
        // The key "$room/$userId" keeps a host's and a guest's dashboard for the same room apart;
        // a second dashboard for the same room and user would replace the first in the store.
        return RaidCoordinatorDashboardViewModel(room, manager, GuestPreferences(store, authManager),
            TextHelper(definitions, PokemonTypeStyles(), index, LocaleInfo(), dates, ErrorReporter()), RaidConfig(remoteConfig, ErrorReporter()), dates,
            LocaleInfo(), index, ErrorReporter(), RaidAnalytics(analytics), authManager, flags, LogDispatcher())
            .also { it.observableResponse.observe { }; viewModels.put("$room/${authManager.userId}", it) }
    }

    // The host's role view model, once the dashboard has chosen it, observed as the screen does.
    private fun hostDashboard(): RaidCoordinatorDashboardHostStateViewModel {
        val dashboard = dashboard()
        // At most 1000 rounds with a 20 ms sleep each, so roughly 20 s of sleeping before giving
        // up; the looper is idled first so posted updates land before each check.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            (dashboard.stateViewModelData.value as? RaidCoordinatorDashboardHostStateViewModel)?.let {
                assertEquals(true, dashboard.hasHostRights.value)
                // repeat and let are inline, so this return leaves hostDashboard itself, handing
                // back the host role with its responseData observed.
                return it.also { host -> host.responseData.observe { } }
            }
            Thread.sleep(20)
        }
        // Reached only when all rounds pass without a host role; the message carries the last
        // state seen.
        throw AssertionError("no host role: ${dashboard.stateViewModelData.value}")
    }

    // Refreshes the room and runs the main looper until the dashboard shows the expected title (about 6 s at most).
    private fun RaidCoordinatorDashboardHostStateViewModel.awaitTitle(expected: Any) {
        repeat(1000) { i ->
            // refreshed again every half second: the state a click sends may reach the server after a refresh
            if (i % 25 == 0) { manager.refreshBrideNor(raidId); manager.refreshBrideNorInfo(raidId) }
            shadowOf(Looper.getMainLooper()).idle()
            // Compared with equals, so expected must be the same kind of value the title holds,
            // such as the string descriptions built with desc().
            if (title.value == expected) return
            Thread.sleep(20)
        }
        // Only after every round: fails with both values shown.
        assertEquals(expected, title.value)
    }

    // A guest joins the host's room and opens the game: the guest now adds the host, and the host card below the
    // state (its binding, as the dashboard state includes it) names the host and shows its level.
    @Test
    fun theGuestAddingTheHostSeesTheHostCard() {
        val room = hostDashboard().raidId
        val guest = RegisterRequest("g@u.est", "pw", "guest", 25, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        // Switching the signed-in user to the guest means the dashboard built next is keyed and
        // authorised as the guest.
        authManager.saveUserId(service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { guest }.session!!.userId)
        service.requestNoBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), null)
        val dashboard = dashboardOf(room)
        // Once done() is true the remaining rounds neither idle nor sleep; on timeout it does not
        // fail itself, the cast below does.
        fun idleUntil(done: () -> Boolean) = repeat(1000) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        idleUntil { dashboard.stateViewModelData.value is RaidCoordinatorDashboardGuestStateViewModel }
        val guestState = (dashboard.stateViewModelData.value as RaidCoordinatorDashboardGuestStateViewModel).also { it.responseData.observe { } }

        guestState.notifyAndDecideLaunchingPokemonGo()
        idleUntil { guestState.userNameText.value != null }
        val card = RaidCoordinatorDashboardBinding(null, LayoutInflater.from(context).inflate(R.layout.view_raid_coordinator_dashboard_state_host_info, null))
        // observed as on screen, where the dashboard's view is resumed
        card.lifecycleOwner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        card.setViewModel(guestState)
        // Bindings run once to take the view model, the looper is idled so posted LiveData values
        // arrive, then bindings run again to apply them.
        card.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        card.executePendingBindings()
        assertEquals("host", card.nameText.text.toString())
        assertEquals(View.VISIBLE, card.firstInfoText.visibility)
        assertEquals(View.GONE, card.secondInfoText.visibility)
    }

    @Test
    fun theHostDashboardFollowsTheRoomOnTheServer() {
        val dashboard = hostDashboard()
        // alone in the room: share the code first, lock the room as the second choice
        dashboard.awaitTitle(StringIds.aloneInRoomTitle.desc())
        assertEquals(true, dashboard.settingUpVisible.value)
        assertEquals(StringIds.settingUpActionButton.desc(), dashboard.secondaryButtonText.value)

        // Only the secondary button moves the room on; awaitTitle then waits for the server's
        // answer to reach the dashboard.
        dashboard.onSecondaryButtonClicked()
        dashboard.awaitTitle(StringIds.sendingInvitesTitle.desc())
        assertEquals(StringIds.sendingInvitesButton.desc(), dashboard.primaryButtonText.value)
    }

    @Test
    fun aCompletedRaidOffersTheRatingUntilTheHostHasRated() {
        val dashboard = hostDashboard()
        // The completion goes through the manager directly, not the dashboard; the dashboard only
        // learns of it through awaitTitle's refreshes.
        assertTrue(manager.completeRaid(dashboard.raidId).blockingGet().isSuccess)
        dashboard.awaitTitle(StringIds.raidCompletedTitle.desc())
        assertEquals(StringIds.rateButton.desc(), dashboard.primaryButtonText.value)
        assertEquals(true, dashboard.primaryButtonVisible.value)
        assertEquals(false, dashboard.settingUpVisible.value)
    }
}
