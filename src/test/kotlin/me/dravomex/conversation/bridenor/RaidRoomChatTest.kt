/*
 * Sends a raid room chat message and reads it back through a RaidManager built over the base
 * class's service, requests and store. The test signs up and creates a room by blocking on the
 * repository. It then sends a text and asks the manager to refresh that room. It polls the room
 * state until the text appears, then checks that LastRaidMessagesViewModel lists the room first
 * with that text as its last message.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import app.logging.LogDispatcher
import app.resource.Resource
import com.badoo.reaktive.single.blockingGet
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.raid.RaidManager
import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import app.trade3.OnboardingPreferences
import me.dravomex.conversation.lastraidmessage.LastRaidMessagesViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RaidRoomChatTest : ServiceStackBase("experiment") {
    /**
     * Built per test instance, so each test gets its own manager over the inherited service,
     * request and store objects.
     */
    private val raids = RaidManager(RaidRepository(service, requests), requests, store)

    // The room's message texts once they reach the expected count (or the last seen).
    private fun messages(roomId: Int, count: Int): List<String?>? {
        var seen: List<String?>? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a loaded resource counts; any other state casts to null, and the loop keeps
            // waiting.
            seen = (raids.getBrideNorState(roomId).value as? Resource.ResourceLoaded<BrideNorResponse>)?.value?.messages
                ?.filter { it.messageType == "text" }?.map { it.messageContent }
            if (seen?.size == count) return seen
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun aSentMessageIsReadBackFromTheRoom() {
        signUp("brock")
        val room = raids.repository.createBrideNor(CreateBrideNorRequest("Pewter Gym", 45.0, 7.0, 150, null, null, 30, 5, null, null, null, true,
            null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!

        assertTrue(raids.sendMessage(room, "meet at the fountain").blockingGet().isSuccess)
        // The send result only reports success. The room's messages come from getBrideNorState,
        // which this refresh reloads before messages() polls it.
        raids.refreshBrideNor(room)

        assertEquals(listOf("meet at the fountain"), messages(room, 1))

        // The room now leads the user's last raid messages (message box list).
        val last = LastRaidMessagesViewModel(raids, OnboardingPreferences(store), AndroidDateFormatter(context),
            MetadataModule.createTextHelper(), StringResourceMapper(), authManager, LogDispatcher())
        last.observableResponse.observe { }
        // Waits only until `items` is non-null, not non-empty. A null or non-BrideNorInfo first
        // item then makes the cast throw.
        repeat(1000) { if (last.items.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val first = last.items.value?.firstOrNull() as BrideNorInfo
        assertEquals(room, first.roomId)
        assertEquals("meet at the fountain", first.lastMessage?.messageContent)
    }
}
