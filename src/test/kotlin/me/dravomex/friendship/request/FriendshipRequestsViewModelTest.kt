package me.dravomex.friendship.request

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
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.RegisterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendshipRequestsViewModelTest : ServiceStackBase() {
    private val manager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId

    @Test
    fun aDeniedRequestLeavesThePendingList() {
        val ash = register("ash@kanto.example", "ash")
        register("misty@kanto.example", "misty")
        manager.repository.sendFriendshipRequest(ash).blockingGet()
        service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
            LoginRequest("ash@kanto.example", "pw", null, "android", 1, null, null, null, null)
        }

        val screen = FriendshipRequestsViewModel(manager, FriendshipModule.createFriendshipAnalytics(), flags, authManager, LogDispatcher())
        screen.observableResponse.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        val row = screen.pendingFriendshipRequestViewModelFactory().apply { bind(screen.pendingRequestsState.value!!.single()) }
        assertEquals("misty", row.userName.value)

        row.onDeclineClick(row.currentItem!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), screen.pendingRequestsState.value)
    }
}
