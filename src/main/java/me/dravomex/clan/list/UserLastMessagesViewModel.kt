/*
 * Loads the last messages through the conversation manager and turns each outcome into screen
 * state: a message list, an empty screen or a sign-in prompt. The response observable starts a
 * load on subscription while its value is still empty. It then switches to the main scheduler and
 * passes each state to onStatefulDataChanged before observers see it. Item view models built by
 * itemFactory call back into the click handlers here, which dispatch navigator events on the main
 * looper. Auth changes and retries reload through the same manager call.
 */
package me.dravomex.clan.list

import auth.AuthManager
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import com.badoo.reaktive.disposable.plusAssign
import app.core2.AppState
import app.floating.FloatingWindowAnalytics
import recognition.toLiveDataWithDefault
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.ConversationItem
import me.dravomex.network.model.LastMessageItem
import me.dravomex.network.model.LastMessagesResponse
import me.dravomex.network.model.UserJoinedClanItem
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import messaging.ConversationManager as ConversationManager2
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc as toStringDesc
import app.clan.ClanPreviewPrefs
import app.icons.DrawableIds as Images
import resources.Strings
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

class UserLastMessagesViewModel(
        private val isOwnProfile: Boolean,
        private val conversationManager: ConversationManager2,
        private val itemRepository: ClanPreviewPrefs,
        analytics: FloatingWindowAnalytics,
        dateUtils: DateFormatting,
        featureFlags: FeatureFlags,
        authManager: AuthManager,
        logger: Logger2
) : BaseStatefulDataViewModel<LastMessagesResponse>(authManager, logger) {

    override val tag = "UserLastMessagesViewModel"

    /**
     * Implemented by the window that shows this list; each method is invoked through events on the
     * main looper.
     */
    interface UserLastMessagesNavigator {
        fun openConversation(userId: Int, username: String?)
        fun openClanChannel(clanId: String, channelId: String)
        fun openClanSearch()
        fun openClanBrowser()
        fun openClanCreation()
        fun close()
    }

    val events = EventsDispatcher<UserLastMessagesNavigator>(createExecutorOnMainLooper())

    override fun isAuthRequired() = true

    fun loadLastMessages() {
        // Results come back through conversationManager.lastMessages, which observableResponse
        // wraps, not from this call.
        conversationManager.loadLastMessages()
    }

    /**
     * Builds a new item view model on each call, wiring in the two click handlers below.
     */
    val itemFactory = {
        UserLastMessageItemViewModel(dateUtils, authManager, itemRepository,
                this::onConversationClicked, this::onJoinedClanClicked, featureFlags)
    }

    private fun onConversationClicked(conversation: ConversationItem) {
        // Passes the other user's id and username, so the conversation window opens for that user.
        conversation.otherUser.id.let { events.dispatchEvent { openConversation(it, conversation.otherUser.username) } }
    }

    private fun onJoinedClanClicked(clan: UserJoinedClanItem) {
        // Nothing opens when the clan has no message info or no channel id.
        clan.messageInfo?.channelId?.let { events.dispatchEvent { openClanChannel(clan.id, it) } }
    }

    init {
        authManager.loggedInObservable.toLiveDataWithDefault(authManager.isLoggedIn())
                .map { (if (it) Strings.emptyTitleSignedIn else Strings.emptyTitleSignedOut).toStringDesc() }
    }

    /**
     * Starts as null and is only set from onDataLoaded.
     */
    val lastMessages = MutableObservableData<List<LastMessageItem>>(null)

    override fun onAuthRequired() {
        // On the own profile the subtitle becomes null, leaving only the icon and the title.
        emptyScreenViewModel.show(Images.icon, headerMessage = Strings.signInRequiredTitle.toStringDesc(),
                warningMessage = Strings.signInRequiredSubtitle.toStringDesc().takeUnless { isOwnProfile })
    }

    // Branches follow the ordinal of the current app
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
                Images.icon,
                headerMessage = when (AppState.currentApp.ordinal) {
                    0 -> Strings.noMessagesTitleFormat.format(Strings.appName.toStringDesc())
                    1 -> null
                    2 -> Strings.noMessagesTitle.toStringDesc()
                    3 -> Strings.noMessagesTitleAlternate.toStringDesc()
                    4 -> null
                    else -> throw NoWhenBranchMatchedException()
                },
                warningMessage = when (AppState.currentApp.ordinal) {
                    // On the own profile, takeUnless turns the hint to null for every ordinal.
                    0 -> Strings.noMessagesHint
                    1 -> null
                    2 -> Strings.noMessagesHintAlternate
                    3 -> Strings.noMessagesHint
                    4 -> null
                    else -> throw NoWhenBranchMatchedException()
                }?.toStringDesc()?.takeUnless { isOwnProfile }
        )
    }

    /**
     * A null message list and an empty one are both treated as an empty response.
     */
    override fun isEmptyResponse(response: LastMessagesResponse) = response?.messages.isNullOrEmpty()

    override fun onDataLoaded(data: LastMessagesResponse) {
        // Publishes the list that the window submits to its messages adapter.
        lastMessages.value = data.messages
    }

    override fun onEmptyResponseAction() {
        events.dispatchEvent {
            // Ordinals 1 and 4 match no branch, so for them the dispatched event does nothing.
            when (AppState.currentApp.ordinal) {
                0 -> openClanBrowser()
                2 -> openClanCreation()
                3 -> openClanSearch()
            }
        }
    }

    override fun onAuthStateChanged() {
        // Reloads after the auth state changes, so the list follows the current login.
        loadLastMessages()
    }

    override fun onSignInClicked() {
        // Dispatches close, which the window handles by stopping the floating window service.
        events.dispatchEvent { close() }
    }

    /**
     * Retry uses the same load call as the first load and as auth changes.
     */
    override fun onRetry() = loadLastMessages()

    // Starts loading on subscription while nothing has been loaded yet
    val observableResponse: ObservableData<StatefulData<LastMessagesResponse>> = conversationManager.lastMessages
            .doOnBeforeSubscribe { if (observableResponse.value == StatefulData.ResourceEmpty) loadLastMessages() }
            .observeOn(mainScheduler).doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()
}
