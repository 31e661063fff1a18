/*
 * Checks that declining a request drops it from the friendship requests view model's pending list:
 * misty asks ash through the manager's repository, ash logs in, and the view model built
 * afterwards loads the one pending request, whose row view model declines it.
 */
package me.dravomex.friendship.request

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import android.os.Looper
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import com.badoo.reaktive.single.blockingGet
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendshipRequestsViewModelTest : ServiceStackBase() {
    private val manager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)

    /** Runs the main looper until [done] holds: the calls answer on the app's own computation scheduler. */
    private fun await(done: () -> Boolean) = repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }

    /**
     * Returns the new trainer's user id; the test relies on the service acting as the trainer last
     * registered or logged in.
     */
    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    @Test
    fun aDeniedRequestLeavesThePendingList() {
        val ash = register("ash@kanto.example", "ash")
        register("misty@kanto.example", "misty")
        // Sent while misty, the last registered, is the service's trainer; blockingGet waits so
        // the request exists before ash logs in.
        manager.repository.sendFriendshipRequest(ash).blockingGet()
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@kanto.example", "pw", null, "android", 1, null, null, null, null)
        }

        val screen = FriendshipRequestsViewModel(manager, FriendshipModule.createFriendshipAnalytics(), flags, authManager, LogDispatcher())
        screen.observableResponse.liveData.observeForever { }
        await { screen.pendingRequestsState.value?.size == 1 }
        // A row view model from the screen's factory, bound to the single pending request.
        val row = screen.pendingFriendshipRequestViewModelFactory().apply { bind(screen.pendingRequestsState.value!!.single()) }
        assertEquals("misty", row.userName.value)

        row.onDeclineClick(row.currentItem!!)
        await { screen.pendingRequestsState.value?.isEmpty() == true }
        assertEquals(emptyList<Any>(), screen.pendingRequestsState.value)
    }
}
