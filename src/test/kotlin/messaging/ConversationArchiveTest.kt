/*
 * Drives ConversationManager and the conversation view models against the service stack from
 * ServiceStackBase, which also supplies service, requests, authManager, analytics, remoteConfig,
 * store and context. In each test misty signs up and then ash, so messages are sent as ash to
 * misty through the repository for misty's id. Loading happens off the test thread, so ids and
 * await poll: each round idles the main looper, reads a value and sleeps 20 ms, for at most 1000
 * rounds, at least 20 s, before giving up.
 */
package messaging

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.os.Looper
import app.logging.LogDispatcher
import app.resource.Resource
import app.state.ObservableValue
import conversation.ConversationServices
import me.dravomex.app.FeatureFlags
import me.dravomex.conversation.directmessage.SendMessageCall
import me.dravomex.conversation.directmessage.SendMessageSuccessHandler
import app.raid3.BrideNorUtilsKt
import androidx.lifecycle.ViewModelStore
import me.dravomex.network.model.ConversationListResponse
import me.dravomex.network.model.SendMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import alert.support.AndroidDateFormatter
import me.dravomex.conversation.directmessagelist.ConversationListViewModel
import org.junit.runner.RunWith
import app.dialog.BlockRepository
import app.dialog.CaptchaAnalytics
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.menu.ConversationState
import app.mlkit.MlKitHelper
import alert.support.StringResourceMapper
import me.dravomex.battle.BattleManager
import me.dravomex.block.BlockManager
import me.dravomex.conversation.directmessage.ConversationViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidAnalytics
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationArchiveTest : ServiceStackBase("experiment") {
    /**
     * The manager shares the base class's service and requests, so it sees the conversations the
     * setup calls create.
     */
    private val manager = ConversationManager(ConversationServices(service, requests), Triple(service, LogDispatcher(), requests))

    // The conversation view models follow the sign-in state; cleared here so none outlives its test.
    private val viewModels = ViewModelStore()

    /**
     * clear calls onCleared on every stored view model.
     */
    @After fun stop() = viewModels.clear()

    // The conversation ids of a list once they hold the expected count (or the last seen).
    private fun ids(list: ObservableValue<Resource<ConversationListResponse>>, count: Int): List<Int>? {
        var seen: List<Int>? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any state other than ResourceLoaded reads as null, so a run that never loads returns
            // null.
            seen = (list.value as? Resource.ResourceLoaded<ConversationListResponse>)?.value?.conversations?.map { it.id }
            if (seen?.size == count) return seen
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun anArchivedConversationLeavesTheInboxForTheArchive() {
        val misty = signUp("misty")
        signUp("ash")
        // Sent as ash, the last trainer signed up, to the repository for misty.
        assertTrue(SendMessageCall(manager.getRepository(misty), misty, SendMessageBody("see you at the gym"))().isSuccess)
        manager.refreshConversations()
        // single() requires the inbox to hold exactly one conversation.
        val conversation = ids(manager.inbox, 1)!!.single()

        manager.archiveConversation(conversation)

        // ids with a count of 0 returns an empty list once the inbox has reloaded without the
        // conversation.
        assertEquals(emptyList<Int>(), ids(manager.inbox, 0))
        // conversations is the list that the test name calls the archive; it must now hold this
        // conversation alone.
        assertEquals(listOf(conversation), ids(manager.conversations, 1))
    }

    @Test
    fun theInboxViewModelListsTheConversationWithItsOtherTrainer() {
        val misty = signUp("misty")
        signUp("ash")
        assertTrue(SendMessageCall(manager.getRepository(misty), misty, SendMessageBody("raid at noon?"))().isSuccess)
        val viewModel = ConversationListViewModel(true, AndroidDateFormatter(context), authManager, manager,
            FeatureFlags(remoteConfig, PackageChecker(context)), LogDispatcher())

        // The response is observed before polling, and the loop stops as soon as items appear,
        // after at most 1000 rounds of 20 ms.
        viewModel.observableResponse.observe { }
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.conversationItems.value != null) break
            Thread.sleep(20)
        }

        // The other trainer is misty because the signed-in trainer is ash.
        assertEquals(listOf("misty"), viewModel.conversationItems.value?.map { it.otherUser.username })
    }

    /**
     * Returns the first non-null read, or null after 1000 rounds. The idle before each read
     * delivers anything posted to the main thread.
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
    fun anOpenedConversationListsItsMessages() {
        val misty = signUp("misty")
        signUp("ash")
        assertTrue(SendMessageCall(manager.getRepository(misty), misty, SendMessageBody("bring a water type"))().isSuccess)
        val viewModel = openConversation(misty)

        assertEquals(listOf("bring a water type"), viewModel.messages.value?.map { it.messageContent })
    }

    // The direct-message screen's view model for the conversation with userId, once its messages have loaded.
    private fun openConversation(userId: Int): ConversationViewModel {
        // Stored under a key per userId, so opening the same conversation twice replaces and
        // clears the earlier view model.
        val viewModel = ConversationViewModel(null, userId, "misty", AndroidDateFormatter(context), authManager,
            BattleManager(TradeServiceHolder(service, requests)), BlockManager(BlockRepository(service, requests), manager), RaidAnalytics(analytics),
            CaptchaAnalytics(analytics), manager, ConversationState(analytics), TranslationManager(MlKitHelper(ErrorReporter()), LocaleInfo(), store),
            TranslationAnalytics(analytics), LocaleInfo(), MetadataModule.createTextHelper(), StringResourceMapper(),
            FeatureFlags(remoteConfig, PackageChecker(context)), LogDispatcher()).also { viewModels.put("conversation$userId", it) }

        viewModel.observableConversationInfo.observe { }
        // Both observers are added before waiting, as the waits below read these values.
        viewModel.observableConversation.observe { }
        // The first load fetches the conversation info only; the retry then fetches the messages.
        await { viewModel.observableConversationInfo.value as? Resource.ResourceLoaded }
        // Only once the info has loaded does this retry fetch the messages.
        viewModel.onRetry()
        await { viewModel.messages.value }
        return viewModel
    }

    @Test
    fun aDirectMessageTypedInTheOpenedConversationIsSentAndListed() {
        val misty = signUp("misty")
        signUp("ash")
        assertTrue(SendMessageCall(manager.getRepository(misty), misty, SendMessageBody("raid at noon?"))().isSuccess)
        val viewModel = openConversation(misty)
        // Observed so that sendButtonEnabled is computed as the input changes.
        viewModel.sendButtonEnabled.observe { }

        // The loaded conversation enables the signed-in trainer's input; typed text enables sending.
        viewModel.mutableMessageInput.value = " on my way "
        assertEquals(true, viewModel.isSending.value)
        assertEquals(true, viewModel.sendButtonEnabled.value)

        // The send button (DirectMessageBinding) posts the trimmed text to the loaded conversation's
        // id, then reloads the conversation.
        val repository = manager.getRepository(misty)
        // The conversation id comes from the repository's loaded conversation info and is
        // converted to Int for the call.
        val conversationId = BrideNorUtilsKt.getValueOrNull(repository.conversationInfoState.value)!!.conversationId!!.toInt()
        // The handler receives the call's result and reloads the conversation.
        SendMessageSuccessHandler(repository)(SendMessageCall(repository, conversationId, SendMessageBody("on my way"))())

        // Waits until the reload lists both messages.
        await { viewModel.messages.value?.takeIf { it.size == 2 } }
        // the newest first: the conversation's list is reversed, its position 0 next to the input
        assertEquals(listOf("on my way", "raid at noon?"), viewModel.messages.value?.map { it.messageContent })
    }
}
