package messaging

import app.logging.Logger2
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import conversation.ConversationServices
import me.dravomex.conversation.ArchiveConversationErrorHandler
import me.dravomex.conversation.ArchiveConversationSuccessHandler
import me.dravomex.conversation.directmessage.ConversationRepository
import me.dravomex.conversation.directmessagelist.ArchiveConversationCall
import me.dravomex.conversation.directmessagelist.LoadArchivedConversationsCall
import me.dravomex.conversation.directmessagelist.LoadConversationsCall
import me.dravomex.conversation.directmessagelist.LoadLastMessagesCall
import me.dravomex.extensions.updateBy
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.ConversationListResponse
import me.dravomex.network.model.LastMessagesResponse
import network.NetworkRequestManager

/**
 * The user's direct-message lists (inbox and archive), one shared state each, and one
 * ConversationRepository per conversation, made on first request and kept.
 */
class ConversationManager(
    val repository: ConversationServices,
    private val dependencies: Triple<PriveZoService, Logger2, NetworkRequestManager>
) {
    val inbox: ObservableValue<Resource<ConversationListResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    val conversations: ObservableValue<Resource<ConversationListResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    val lastMessages: ObservableValue<Resource<LastMessagesResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    val disposables = CompositeDisposable()
    val repositories = mutableMapOf<Int, ConversationRepository>()

    fun refreshConversations() {
        disposables += inbox.updateBy(repository.tradeRepository.operation(loadBy = LoadConversationsCall(repository)))
    }

    fun refreshArchivedConversations() {
        disposables += conversations.updateBy(repository.tradeRepository.operation(loadBy = LoadArchivedConversationsCall(repository)))
    }

    fun loadLastMessages() {
        disposables += lastMessages.updateBy(repository.tradeRepository.operation(loadBy = LoadLastMessagesCall(repository)))
    }

    fun inboxLoad() = refreshConversations()

    fun allLoad() = refreshArchivedConversations()

    /** Archives the conversation; on success both lists are reloaded, failures are ignored. */
    fun archiveConversation(conversationId: Int) {
        disposables += singleFromFunction(ArchiveConversationCall(repository, conversationId))
            .subscribe(onError = ArchiveConversationErrorHandler, onSuccess = ArchiveConversationSuccessHandler(this))
    }

    fun getRepository(conversationId: Int): ConversationRepository = repositories.getOrPut(conversationId) {
        ConversationRepository(dependencies.first, dependencies.third, conversationId, dependencies.second)
    }
}
