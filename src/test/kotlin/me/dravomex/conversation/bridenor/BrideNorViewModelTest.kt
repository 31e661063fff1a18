/*
 * Checks the raid room view models against the backend that BackendTest provides. A room is first
 * hosted through the shared raid manager's repository. One test then reads it back through the
 * joined-room list view model, and the other sends a message through BrideNorViewModel. Results
 * arrive asynchronously, so both tests poll: each round idles the Robolectric main looper, reads
 * the current value and sleeps 20 ms, for at most 1000 rounds. Each test subscribes with an empty
 * observer before it polls.
 */
package me.dravomex.conversation.bridenor

import android.os.Looper
import com.badoo.reaktive.single.blockingGet
import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.raidroomlist.JoinedBrideNorListViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.raid.RaidModule
import me.dravomex.screen.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrideNorViewModelTest : BackendTest() {
    /**
     * Keeps only messages typed "text" and maps them to their contents. It returns as soon as
     * exactly `count` remain; otherwise it returns the last list seen, so a failing assertion
     * shows what was there.
     */
    private fun BrideNorViewModel.texts(count: Int): List<String?>? {
        var seen: List<String?>? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            seen = messages.value?.filter { it.messageType == "text" }?.map { it.messageContent }
            // A null list never matches, even for count 0, so an empty result needs `messages` to
            // hold a value first.
            if (seen?.size == count) return seen
            Thread.sleep(20)
        }
        return seen
    }

    /**
     * The `!!` fails the test at once if the create response carries no room id.
     */
    private fun hostARoom(): Int {
        signUp("erika")
        return RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Celadon Gym", 45.0, 7.0, 150, null, null, 30, 5,
            null, null, null, true, null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
    }

    @Test
    fun theMessageBoxListsTheJoinedRoom() {
        val room = hostARoom()
        val list = JoinedBrideNorListViewModel(AndroidDateFormatter(ApplicationProvider.getApplicationContext()), MetadataModule.createTextHelper(),
            AuthModule.authManager, RaidModule.raidManager, LogDispatcher(), StringResourceMapper())
        list.responseState.observe { }
        // All 1000 rounds run, but rounds after the list fills do nothing.
        repeat(1000) { if (list.raidRoomsData.value.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(room), list.raidRoomsData.value?.map { it.roomId })
    }

    @Test
    fun theHostOpensTheRoomSendsAMessageAndSeesItListed() {
        val room = hostARoom()

        val viewModel = BrideNorModule.createBrideNorViewModel(room, false, false, false)
        viewModel.observableBrideNor.observe { }
        assertEquals(emptyList<String?>(), viewModel.texts(0))

        viewModel.mutableMessageInput.setValue("by the statue")
        viewModel.onSendButtonClicked()

        assertEquals(listOf("by the statue"), viewModel.texts(1))
        // After a send, the input is reset to null rather than to an empty string.
        assertEquals(null, viewModel.mutableMessageInput.value)
        assertEquals(true, viewModel.contentVisible.value)
    }
}
