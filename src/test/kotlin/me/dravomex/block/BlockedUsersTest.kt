/*
 * Checks under Robolectric that a user blocked through BlockManager shows up as the only row of
 * BlockedUsersViewModel's profileItems, and that the row's action button removes that row. The
 * await helper lets the asynchronous loads settle before each assertion.
 */
package me.dravomex.block

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import app.dialog.BlockRepository
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher

import conversation.ConversationServices
import messaging.ConversationManager
import me.dravomex.metadata.MetadataModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockedUsersTest : ServiceStackBase() {
    private val blockManager = BlockManager(BlockRepository(service, requests),
        ConversationManager(ConversationServices(service, requests), Triple(service, LogDispatcher(), requests)))

    /**
     * Runs up to 1000 rounds of about 20 ms each. Every round idles the main looper first, so that
     * results posted to it are delivered, and then reads. It returns the first non-null read, or
     * null after roughly 20 s.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aBlockedTrainerIsListedAndItsRowButtonUnblocksIt() {
        val misty = signUp("misty")
        signUp("ash")
        blockManager.blockUser(misty)
        val screen = BlockedUsersViewModel(authManager, blockManager, CaptchaAnalytics(analytics), MetadataModule.createTextHelper(), flags, LogDispatcher())
        // A no-op observer gives responseState an active observer, because a LiveData with none
        // stays inactive.
        screen.responseState.liveData.observeForever { }

        // singleOrNull is null while the list is empty or holds several rows, so this waits for
        // exactly one. The !! fails the test on timeout.
        val item = await { screen.profileItems.value?.singleOrNull() }!!
        assertEquals(misty to "misty", item.id to item.username)

        // The item is bound to a freshly made row before its action button is clicked.
        screen.itemFactory().apply { bind(item) }.onActionButtonClicked(item)
        // takeIf turns a non-empty list into null, so polling continues until the list empties. A
        // timeout yields null and fails the comparison.
        assertEquals(emptyList<Any>(), await { screen.profileItems.value?.takeIf { it.isEmpty() } })
    }
}
