/*
 * Builds the friendship stack by hand on the base class's service, store and request helpers, with
 * no screen. Reaktive's computation and io schedulers run work inline on the test thread, while
 * the main scheduler stays as it was. The test registers ash and misty, sends misty's request,
 * logs in as ash, then loads and accepts the request through the manager. Only after that does it
 * build `YourFriendsListViewModel`, observe its outputs and check the friends list and the search
 * filter.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import android.os.Looper
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.blockingGet
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import alert.support.AndroidDateFormatter
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.friendship.FriendshipModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.FriendshipRequestListResponse
import app.resource.Resource
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
class YourFriendsListTest : ServiceStackBase() {
    /**
     * The repository and manager share the base's `service` and `requests`, so their calls reach
     * the same backend as the direct calls in the test.
     */
    private val manager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)

    /**
     * The original main scheduler is captured before the override and passed back in, while
     * computation and io use the trampoline, so `blockingGet` and the loads finish before the next
     * line.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    /**
     * Resets every scheduler to its default after each test.
     */
    @After fun stop() = overrideSchedulers()

    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    @Test
    fun theFriendsListShowsTheBackendsFriendsAndASearchNarrowsIt() {
        val ash = register("ash@kanto.example", "ash")
        register("misty@kanto.example", "misty")
        // The most recently registered trainer, misty, is the one that sends this request to ash.
        manager.repository.sendFriendshipRequest(ash).blockingGet()
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@kanto.example", "pw", null, "android", 1, null, null, null, null)
        }
        manager.loadFriendshipRequests()
        // The cast fails unless the load finished in the loaded state.
        val received = (manager.friendshipRequests.value as Resource.ResourceLoaded<FriendshipRequestListResponse>).value.friendshipRequests!!.received!!
        // Accepts by the id of ash's one received request; `single()` fails on zero or several.
        manager.acceptFriendshipRequest(received.single().friendshipRequestId).blockingGet()

        val screen = YourFriendsListViewModel(authManager, manager, FriendshipConfig(remoteConfig), MetadataModule.createTextHelper(),
            AndroidDateFormatter(context), LocaleInfo(), flags, FriendshipModule.createFriendshipAnalytics(), LogDispatcher())
        // Empty observers keep these outputs active, so their values are computed and can be read
        // below.
        screen.observableResponse.liveData.observeForever { }
        screen.displayFilterResultEmptyScreen.liveData.observeForever { }
        screen.filteredFriends.liveData.observeForever { }
        // Delivers values posted to the main looper before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("misty"), screen.friends.value!!.map { it.username })
        // Builds one row item and binds it to the single friend, to check the name it shows.
        val row = screen.friendItemFactory().apply { bind(screen.friends.value!!.single()) }
        assertEquals("misty", row.name.value)

        // "MIS" matches "misty" regardless of case, so the filtered list keeps her and the
        // empty-result flag is false.
        screen.filterQuery.value = "MIS"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("misty"), screen.filteredFriends.value!!.map { it.username })
        assertEquals(false, screen.displayFilterResultEmptyScreen.value)
        // "brock" matches no friend: the filtered list becomes empty and the empty-result flag
        // turns true.
        screen.filterQuery.value = "brock"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), screen.filteredFriends.value)
        assertEquals(true, screen.displayFilterResultEmptyScreen.value)
    }
}
