/*
 * Runs the tracker preview's start button against a test backend for a freshly signed-up user. The
 * first press is refused, a share is then recorded, and a second press finishes the flow. The view
 * model is bound to a real inflated layout through its generated binding, and its one-off events
 * go to a listener that records messages and counts finish calls. Because the backend answers off
 * the main thread, each press is followed by a loop that idles the main looper until the expected
 * event appears.
 */
package me.dravomex.friendship.tracker

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import alert.support.DialogDefinition
import app.databinding.TrackerPreviewBindingImpl
import app.friendship4.PreviewParams
import app.friendship4.TrackerPreviewViewModel
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.friendship.FriendshipModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
import me.dravomex.screen.BackendTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracker preview's start button creates the tracker on the backend (coins permitting) and ends the flow. */
@RunWith(RobolectricTestRunner::class)
class TrackerPreviewTest : BackendTest() {
    /**
     * Inflating the preview layout needs the app theme, so the application context is wrapped in
     * it.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
    private val viewModels = ViewModelStore()

    /**
     * Clearing the store calls onCleared on the view model registered under "preview".
     */
    @After fun stop() = viewModels.clear()

    @Test
    fun startIsRefusedWithoutCoinsThenCreatesTheTrackerAndFinishes() {
        val service = NetworkFactory.createTradeService()
        signUp("gary")
        val plan = FriendshipTrackerPlan(1, 10, null, FriendshipTrackerPlanType.Great)
        val params = PreviewParams(null, "misty", FriendshipTrackerType.Personal, plan, FriendshipLevel.GoodFriend, 6, false, false, false)
        val model = TrackerPreviewViewModel(params, FriendshipModule.friendshipManager, FriendshipModule.createFriendshipAnalytics(), LogDispatcher())
            .also { viewModels.put("preview", it) }
        val messages = mutableListOf<String>()
        var finished = 0
        // A hand-built owner moved to RESUMED lets events.bind deliver to the listener without an
        // activity or fragment.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.events.bind(owner, object : TrackerPreviewViewModel.TrackerPreviewListener {
            override fun showMessage(message: StringDesc) { messages += message.toString(context) }
            override fun showPlanInfo(dialogDefinition: DialogDefinition) {}
            override fun hideProgress() {}
            override fun finish() { finished++ }
            override fun showEmptyState() {}
        })
        val binding = TrackerPreviewBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.fragment_create_friendship_tracker_preview, null))
        binding.setVariable(BR.viewModel, model)
        binding.executePendingBindings()
        // The other trainer's name passed in the params is what the ID field shows.
        assertEquals("misty", binding.textIdValue.text.toString())
        assertTrue(binding.trackerButton.isEnabled)

        binding.trackerButton.performClick()
        // Up to 1000 rounds give the backend reply roughly twenty seconds: each round idles the
        // looper and sleeps 20 ms while no message has arrived. Once a message is there, the
        // remaining rounds only idle.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (messages.isEmpty()) Thread.sleep(20) }
        assertEquals(listOf("not enough coins"), messages)
        assertEquals(0, finished)
        // After the refusal the button comes back enabled, which the second press below relies on.
        assertEquals(true, model.isStartButtonEnabled.value)

        // A share recorded through the backend is the only change between the two presses, and
        // after it the same press succeeds.
        service.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        service.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer()) {
            it["type"] = "twitter"; it.value = SocialShareRequest("https://example.org/gary")
        }
        binding.trackerButton.performClick()
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (finished == 0) Thread.sleep(20) }
        assertEquals(1, finished)
        // The successful start adds no message, so the refusal's message is still the only one.
        assertEquals(1, messages.size)
    }
}
