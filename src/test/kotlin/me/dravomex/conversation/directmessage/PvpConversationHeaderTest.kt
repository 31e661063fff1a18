/*
 * Checks the PvP room header's layout on a phone-sized screen rendered with native graphics.
 * Another trainer creates the room, the signed-in user joins it over the network, and the app
 * navigates to the conversation with the joined user's id, name and room id. Once the header is
 * shown with a height, the test collects its visible leaf views. It asserts that no two leaves
 * overlap on screen and that the header ends above the message area.
 */
package me.dravomex.conversation.directmessage

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreatePvpRoomRequest
import me.dravomex.network.model.CreatePvpRoomResponse
import me.dravomex.network.model.JoinPvpRoomResponse
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The direct-message screen of a PvP room shows the room's header (title, state, the opponent's card, launch
 * text and button) stacked above the messages, at phone size, its parts not drawn over each other.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PvpConversationHeaderTest : ScreenTest() {
    /**
     * A hidden or zero-sized view drops its whole subtree. A ViewGroup with no children counts as
     * a leaf itself.
     */
    private fun shownLeaves(v: View): List<View> = when {
        !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
        v is ViewGroup && v.childCount > 0 -> (0 until v.childCount).flatMap { shownLeaves(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /**
     * Builds the view's rectangle in screen coordinates, from its on-screen origin plus its width
     * and height.
     */
    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test
    fun thePvpRoomsConversationShowsItsHeaderAboveTheMessages() {
        val misty = run.otherTrainer("misty")
        val room = misty.requestWithBody(HttpMethod.Post, "pvp/room/create", CreatePvpRoomRequest.serializer(), CreatePvpRoomResponse.serializer()) {
            CreatePvpRoomRequest(12, 1, null, null, PvpRoomCreateSource.Ads)
        }.roomId!!
        run.signUp("ash")
        val joined = NetworkFactory.createTradeService().request(HttpMethod.Get, "pvp/room/join/$room", JoinPvpRoomResponse.serializer(), null)
        run.start()
        run.navigate(R.id.to_conversation, bundleOf("userId" to joined.user!!.userId, "username" to "misty", "pvpRoomId" to room))

        // The lambda looks the header up again on each call, because it may not exist until the
        // screen has loaded.
        val header = { run.activity.findViewById<View>(R.id.vgConversationHeader) }
        assertTrue(run.await { header()?.isShown == true && header()!!.height > 0 })
        run.draw("pvp-conversation")
        val parts = shownLeaves(header()!!)
        // Requires at least five leaves, so a header that collapsed into fewer shown parts fails
        // here.
        assertTrue(parts.size >= 5)
        // Each pair is checked in both orders. Rect.intersects is strict, so leaves that only
        // touch do not count: a left leaf ending at x=100 and a right one starting at x=100 pass.
        for (a in parts) for (b in parts) if (a !== b) assertTrue("$a over $b", !Rect.intersects(a.onScreen(), b.onScreen()))
        // Touching is allowed here too: a header bottom of 400 with the message area's top at 400
        // passes.
        assertTrue(header()!!.onScreen().bottom <= run.activity.findViewById<View>(R.id.vgConversationData)!!.onScreen().top)
        assertEquals(true, run.shownTexts().any { "misty" in it })
        run.stop()
    }
}
