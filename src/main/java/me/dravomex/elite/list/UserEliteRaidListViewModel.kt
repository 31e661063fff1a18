/*
 * Backs a screen listing the signed-in user's elite raid gyms by overriding the hooks of
 * BaseStatefulDataViewModel. observableResponse wraps the manager's gym list state: it starts a
 * fetch the first time it is observed while empty, moves emissions to the main scheduler and hands
 * each one to onStatefulDataChanged. Loaded data goes into gymItemsState, and each channel's first
 * preview message id is stored in previewCache. Clicks and navigation requests leave through
 * events to whatever implements Events.
 */
package me.dravomex.elite.list

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import eliteraid.UserEliteRaidGymItemPresenter
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.elite.EliteRaidManager
import me.dravomex.extensions.format
import me.dravomex.network.model.UserEliteRaidGymItem
import me.dravomex.network.model.UserEliteRaidGymListResponse
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc as toStringDesc
import app.trade3.OnboardingPreferences
import resources.Strings
import app.ui.style.signInLink
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class UserEliteRaidListViewModel(
    private val raidManager: EliteRaidManager,
    private val previewCache: OnboardingPreferences,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<UserEliteRaidGymListResponse>(authManager, logger) {

    val refreshEnabled: Boolean = true

    override val tag: String = "EliteRaidListViewModel"

    /**
     * The list shows the signed-in user's gyms; signed out, the sign-in screen is shown.
     */
    override fun isAuthRequired(): Boolean = true

    /**
     * Every event runs on the main looper, so item clicks, button clicks and the login check all
     * reach the UI on the main thread.
     */
    @JvmField val events: EventsDispatcher<Events> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Stays null until a response is loaded; after that it holds the response's list, which can
     * itself be null.
     */
    val gymItemsState: MutableObservableData<List<UserEliteRaidGymItem>?> =
        MutableObservableData(null)

    /**
     * Each call builds a new presenter; all of them share previewCache and send their clicks to
     * onGymItemClicked.
     */
    val userEliteRaidGymItemViewModelFactory: () -> UserEliteRaidGymItemPresenter = {
        UserEliteRaidGymItemPresenter(previewCache, onItemClicked = ::onGymItemClicked)
    }

    override fun isEmptyResponse(response: UserEliteRaidGymListResponse): Boolean {
        // A null list and an empty list both count as an empty response.
        return response.eliteRaidGymList.isNullOrEmpty()
    }

    override fun onAuthStateChanged() {
        // Fetches again after the sign-in state changes, so the list belongs to the current user.
        raidManager.fetchUserEliteRaidGymList()
    }

    override fun onDataLoaded(data: UserEliteRaidGymListResponse) {
        gymItemsState.value = data.eliteRaidGymList
        // Example: a gym with channel "c1" and last message "m5", with nothing stored yet, stores
        // "m5"; a later load showing "m9" keeps "m5". Items missing either id are skipped.
        data.eliteRaidGymList?.forEach { gymItem ->
            val eliteRaidChannelId: String? = gymItem.messageInfo?.channelId
            val messageId = gymItem.messageInfo?.lastMessageData?.id
            if (eliteRaidChannelId != null && messageId != null) {
                // Store the first preview message id of the channel unless one is stored already.
                val firstMessagePreviewId = previewCache.getFirstPreviewMessageId(eliteRaidChannelId)
                if (firstMessagePreviewId == null) {
                    previewCache.prefs.putString(
                        "clan__first_preview_message_id_" + eliteRaidChannelId,
                        messageId
                    )
                }
            }
        }
    }

    /**
     * The doOnBeforeSubscribe lambda reads observableResponse only at subscribe time, after the
     * property is assigned. The fetch starts only while the value is ResourceEmpty, so a second
     * observer does not fetch again.
     */
    val observableResponse: ObservableData<StatefulData<UserEliteRaidGymListResponse>> =
        raidManager.userGymListState.doOnBeforeSubscribe {
            if (observableResponse.value == StatefulData.ResourceEmpty) {
                raidManager.fetchUserEliteRaidGymList()
            }
        }.observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    override fun onRetry() {
        // The result comes back through userGymListState, not through a return value.
        raidManager.fetchUserEliteRaidGymList()
    }

    override fun onAuthRequired() {
        // This is the signed-out state; its button asks the UI to show the login screen.
        emptyScreenViewModel.show(
            headerMessage = Strings.signInRequired.format(Strings.signInLink().toStringDesc()),
            warningMessage = Strings.raidGymsHint.toStringDesc(),
            mainButtonTitle = Strings.login.toStringDesc(),
            mainButtonClick = { events.dispatchEvent { showLoginRequired() } }
        )
    }

    override fun onEmptyResponse() {
        // This empty state has no button, only the header and hint.
        emptyScreenViewModel.show(
            headerMessage = Strings.noRaidGyms.toStringDesc(),
            warningMessage = Strings.raidGymsHint.toStringDesc(),
            )
    }

    private fun onGymItemClicked(gymItem: UserEliteRaidGymItem) {
        // A gym without a channel id does nothing when tapped.
        gymItem.channelId?.let { chatChannelId ->
            events.dispatchEvent { openGymChat(gymItem.id, chatChannelId) }
        }
    }

    fun onReportEliteRaidButtonClicked() {
        // The login check runs when the event runs, not when the button is pressed.
        events.dispatchEvent {
            if (authProvider.isLoggedIn()) {
                navigateToReport()
            } else {
                showLoginRequired()
            }
        }
    }

    /**
     * Implemented by the screen that binds to events.
     */
    interface Events {
        fun openGymChat(id: String, channelId: String)
        fun navigateToReport()
        fun showLoginRequired()
    }
}
