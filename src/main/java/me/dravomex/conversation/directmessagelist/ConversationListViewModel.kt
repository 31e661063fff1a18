/*
 * Drives a conversation list screen that shows either the inbox or all conversations, chosen once
 * by isInbox. It subscribes to the matching stream from conversationManager and hands each state
 * to the base class on the main thread. The base class then calls back into the hooks here for
 * loaded data, empty results and a missing sign-in. Loaded conversations land in
 * conversationItems. Clicks on rows built by itemFactory and on empty-screen buttons become events
 * on eventsDispatcher, and several outcomes switch on the ordinal of AppConfig.currentApp.
 */
package me.dravomex.conversation.directmessagelist

import androidx.lifecycle.MutableLiveData
import recognition.toStateLiveData
import auth.AuthManager
import config.AppConfig
import conversation.ConversationItemState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import alert.support.DateFormatting
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.ConversationItem
import me.dravomex.network.model.ConversationListResponse
import me.dravomex.network.model.ConversationUser
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import messaging.ConversationManager
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver.resource as fromRes
import app.resource.Resource as StatefulData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class ConversationListViewModel(
    private val isInbox: Boolean,
    private val context: DateFormatting,
    authManager: AuthManager,
    private val conversationManager: ConversationManager,
    featureFlags: FeatureFlags,
    logger: Logger
) : BaseStatefulDataViewModel<ConversationListResponse>(authManager, logger) {
    override val tag: String = "TAG"
    override fun isAuthRequired(): Boolean = true
    override fun isEmptyResponse(response: ConversationListResponse): Boolean {
        // A null list counts as empty just like a list with no elements, so both lead to the
        // empty-screen handling.
        return response.conversations.isNullOrEmpty()
    }

    override fun onAuthStateChanged() {
        // Reloads whichever list isInbox selects, so the shown data follows the current sign-in.
        loadConversations()
    }

    interface ViewEvents {
        fun openSearch()
        fun openSignUp()
        fun openDiscover()
        fun setRefreshing(refreshing: Boolean)
        fun openCompose()
        fun showLogin()

        /**
         * Event to trigger on conversation item clicked
         */
        fun openConversationItem(otherUser: ConversationUser)

        /**
         * Event to trigger on conversation user item clicked
         */
        fun openUserProfile(conversationUser: ConversationUser)
        fun openChatWithUser(conversationUser: ConversationUser)
    }

    /**
     * Events run on the main looper's executor, so view callbacks fire on the main thread whatever
     * thread dispatches them.
     */
    @JvmField val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())
    override fun onSignInClicked() {
        eventsDispatcher.dispatchEvent {
            showLogin()
        }
    }

    override fun onDataLoaded(data: ConversationListResponse) {
        // Replaces the whole list at once; a null conversations value from the response is stored
        // as null.
        conversationItems.value = data.conversations
    }

    override fun onEmptyResponseAction() {
        eventsDispatcher.dispatchEvent {
            // Ordinals 0 to 4 each map to one action; any other ordinal dispatches a block that
            // does nothing.
            when (AppConfig.currentApp.ordinal) {
                0 -> openSignUp()
                1 -> setRefreshing(true)
                2 -> openDiscover()
                3 -> openCompose()
                4 -> openSearch()
            }
        }
    }

    override fun onRetry() {
        loadConversations()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.emptyConversationsIcon,
            headerMessage = fromRes(StringIds.authRequiredTitle),
            mainButtonTitle = fromRes(StringIds.authRequiredButton)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.emptyConversationsIcon,
            headerMessage = when (AppConfig.currentApp.ordinal) {
                // Only ordinal 0 builds its title from a format filled with the app name; ordinals
                // outside 0 to 4 throw NoWhenBranchMatchedException here.
                0 -> StringIds.emptyTitleFormat.format(fromRes(StringIds.appName))
                1 -> fromRes(StringIds.emptyTitleOne)
                2 -> fromRes(StringIds.emptyTitleTwo)
                3 -> fromRes(StringIds.emptyTitleThree)
                4 -> fromRes(StringIds.emptyTitleFour)
                else -> throw NoWhenBranchMatchedException()
            },
            mainButtonTitle = fromRes(
                when (AppConfig.currentApp.ordinal) {
                    // Ordinals 0 and 3 share the same button text.
                    0 -> StringIds.emptyButtonZero
                    1 -> StringIds.emptyButtonOne
                    2 -> StringIds.emptyButtonTwo
                    3 -> StringIds.emptyButtonZero
                    4 -> StringIds.emptyButtonFour
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
    }

    /**
     * Holds null until the first loaded response arrives through onDataLoaded.
     */
    @JvmField val conversationItems = MutableObservableData<List<ConversationItem>?>(null)

    init {
        MutableLiveData<Boolean>().value = !isInbox
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Each call builds a fresh ConversationItemState wired to this view model's two click
     * handlers.
     */
    val itemFactory: () -> ConversationItemState = {
        ConversationItemState(context, ::onConversationItemClicked, ::onConversationUserClicked, featureFlags)
    }


    /**
     * Observe and update the list when loaded
     */
    val observableResponse: ObservableData<StatefulData<ConversationListResponse>> =
        (if (isInbox) conversationManager.inbox else conversationManager.conversations).doOnBeforeSubscribe {
                // This runs when a subscriber attaches, after construction, so the property can
                // read its own latest state. If that state is empty at that moment,
                // loadConversations is called.
                if (observableResponse.value is StatefulData.ResourceEmpty) {
                    // If data is empty on bind, let's call the load
                    loadConversations()
                }
            }.observeOn(mainScheduler).doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * Loads the inbox or all conversations
     */
    fun loadConversations() {
        // Chooses the load call that matches the stream picked in observableResponse.
        if (isInbox) {
            conversationManager.inboxLoad()
        } else {
            conversationManager.allLoad()
        }
    }

    /**
     * Handler to when conversation item is clicked
     */
    private fun onConversationItemClicked(item: ConversationItem) {
        logger.error(tag, "Conversation item clicked: $item")
        eventsDispatcher.dispatchEvent {
            // Only the other participant of the clicked item is passed to the view.
            openConversationItem(otherUser = item.otherUser)
        }
    }

    /**
     * Handler to when conversation user item is clicked
     */
    private fun onConversationUserClicked(conversationUser: ConversationUser) {
        logger.error(tag, "Conversation user clicked: $conversationUser")
        eventsDispatcher.dispatchEvent {
            // Only ordinal 1 opens a profile; ordinals 0, 2, 3 and 4 open a chat, and any other
            // ordinal does nothing.
            when (AppConfig.currentApp.ordinal) {
                0 -> openChatWithUser(conversationUser)
                1 -> openUserProfile(conversationUser)
                2, 3, 4 -> openChatWithUser(conversationUser)
            }
        }
    }
}
