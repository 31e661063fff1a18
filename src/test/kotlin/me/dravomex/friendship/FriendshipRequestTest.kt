/*
 * Exercises FriendshipManager over the service stack from ServiceStackBase, whose service, request
 * handler and store are shared by the manager's repository and preferences. Two trainers register
 * through the same service, and requests are made as whichever trainer last registered or logged
 * in. misty, registered second, sends ash a request. The test then logs in as ash, loads the
 * received requests, accepts misty's and checks the friend list. All schedulers run inline, so
 * each call has finished before its value is read.
 */
package me.dravomex.friendship

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import app.friendship.VivillonPreferences
import app.resource.Resource
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.blockingGet
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendshipRequestTest : ServiceStackBase() {
    /**
     * The manager shares `service` and `requests` with the test's own calls, so a login made here
     * changes whose data the manager sees.
     */
    private val manager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)

    /**
     * All three schedulers run on the trampoline, so `blockingGet` and the `.value` reads see
     * finished work.
     */
    @Before fun runInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler }, io = { trampolineScheduler })

    @After fun stop() = overrideSchedulers()

    /**
     * Returns the new user's id from the session; `!!` fails if registration returned no session.
     */
    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    @Test
    fun aReceivedRequestIsAcceptedAndTheSenderJoinsTheFriendList() {
        val ash = register("ash@kanto.example", "ash")
        register("misty@kanto.example", "misty")
        // Sent while misty, the last one registered, is the signed-in trainer; the target is ash's
        // id.
        assertTrue(manager.repository.sendFriendshipRequest(ash).blockingGet().isSuccess)

        // Logging back in as ash makes the loaded requests his received ones.
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@kanto.example", "pw", null, "android", 1, null, null, null, null)
        }
        manager.loadFriendshipRequests()
        // The cast fails if the load did not end in ResourceLoaded.
        val received = (manager.friendshipRequests.value as Resource.ResourceLoaded<FriendshipRequestListResponse>).value.friendshipRequests!!.received
        assertEquals(listOf("misty"), received.map { it.username })

        assertTrue(manager.acceptFriendshipRequest(received.single().friendshipRequestId).blockingGet().isSuccess)
        // No load is called here: the friend list read is the one the manager holds after the
        // accept completes.
        val friends = (manager.friendList.value as Resource.ResourceLoaded<FriendListResponse>).value.friendList!!
        assertEquals(listOf("misty"), friends.map { it.username })
        // a request that is gone can't be accepted twice
        assertEquals(2, manager.acceptFriendshipRequest(received.single().friendshipRequestId).blockingGet().resultCode)
    }
}
