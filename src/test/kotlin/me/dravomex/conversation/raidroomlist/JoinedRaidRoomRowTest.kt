/*
 * Binds a JoinedBrideNorItemViewModel to an inflated joined-room row for a closed room. It checks
 * the title and status texts, then clicks the row and checks which room the click reports.
 */
package me.dravomex.conversation.raidroomlist

import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import android.content.Context
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.databinding.JoinedBrideNorItemBinding2
import com.badoo.reaktive.disposable.CompositeDisposable
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorMessageItem
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JoinedRaidRoomRowTest {
    @Test
    fun aClosedRoomRowShowsItsLastMessageTheClosedStatusAndOpensTheRoom() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val opened = mutableListOf<BrideNorInfo>()
        // The click callback records each room it receives, so the test can check that a click
        // passes exactly the bound room.
        val row = JoinedBrideNorItemViewModel(AndroidDateFormatter(context), CompositeDisposable(), { opened += it },
            MetadataModule.createTextHelper(), StringResourceMapper())
        val binding = JoinedBrideNorItemBinding2(null, LayoutInflater.from(context).inflate(R.layout.item_joined_raid_room, null))
        binding.setViewModel(row)
        val room = BrideNorInfo(gymId = 1, gymName = "Park", roomId = 7, lastMessage = BrideNorMessageItem(messageContent = "see you at the gym"), isClosed = true)

        row.bind(room)
        binding.executePendingBindings()

        // The title view shows the last message's content, not the gym name.
        assertEquals("see you at the gym", binding.titleView.text.toString())
        assertEquals(context.getString(R.string.brideNorClosed), binding.statusView.text.toString())
        binding.root.performClick()
        // One click delivers the bound room exactly once.
        assertEquals(listOf(room), opened)
    }
}
