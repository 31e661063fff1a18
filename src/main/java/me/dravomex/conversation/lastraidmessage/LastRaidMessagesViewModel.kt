package me.dravomex.conversation.lastraidmessage

import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.conversation.LastRaidMessageBinder
import app.disposables.CompositeDisposable
import app.disposables.plusAssign
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.desc
import app.reactive.asObservable
import app.reactive.doOnBeforeNext
import app.reactive.doOnBeforeSubscribe
import app.trade3.OnboardingPreferences
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import emptystate.showEmptyScreen
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.LastRaidMessageItem
import me.dravomex.network.model.LastRaidMessagesResponse
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.UserEliteRaidGymItem
import me.dravomex.raid.RaidManager
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import threading.Dispatchers

class LastRaidMessagesViewModel(
    private val raidManager: RaidManager,
    private val dataSource: OnboardingPreferences,
    dateUtils: DateFormatting,
    textHelper: TextHelper,
    imageHelper: StringResourceMapper,
    authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<LastRaidMessagesResponse>(authManager, logger) {

    override val tag = "LastRaidMessagesViewModel"

    interface Navigation {
        fun navigateToBrideNor(roomId: Int)
        fun navigateToEliteRaidGym(id: String, channelId: String)
        fun navigateToAuthentication()
        fun navigateToEmptyResponseAction()
    }

    override val isAuthRequired: Boolean = true

    val events = EventsDispatcher<Navigation>(Dispatchers.main())

    /**
     * The lambda body runs only when invoked, after construction, so reading disposables declared
     * below is fine. Each binder gets this view model's disposables, which are disposed in
     * onCleared.
     */
    val itemFactory: () -> LastRaidMessageBinder = {
        LastRaidMessageBinder(
            dateUtils,
            textHelper,
            imageHelper,
            dataSource,
            ::onBrideNorClicked,
            ::onEliteRaidGymClicked,
            disposables,
        )
    }

    private val disposables = CompositeDisposable()

    val items = MutableObservableData<List<LastRaidMessageItem>?>(null)

    val observableResponse: ObservableData<StatefulData<LastRaidMessagesResponse>> =
        raidManager.lastMessages
            .asObservable()
            .doOnBeforeSubscribe {
                // Nothing requested yet: start loading on first subscription
                if (observableResponse.value == StatefulData.ResourceEmpty) {
                    loadLastRaidMessages()
                }
            }
            .doOnBeforeNext(::onDataStateChanged)
            .toStateLiveData()

    /**
     * A null response, null messages or an empty list all count as empty.
     */
    override fun isEmptyResponse(response: LastRaidMessagesResponse?): Boolean =
        response?.messages.isNullOrEmpty()

    override fun onAuthStateChanged() {
        // Reloads after any auth change, since the data depends on the signed-in user.
        loadLastRaidMessages()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent {
            navigateToAuthentication()
        }
    }

    override fun onDataLoaded(data: LastRaidMessagesResponse) {
        logger.info(tag, "Data loaded: $data")
        // Replaces the whole list; it stays null until the first successful load.
        items.value = data.messages
    }

    override fun onEmptyResponseMainButtonClicked() {
        events.dispatchEvent {
            navigateToEmptyResponseAction()
        }
    }

    override fun onRetry() {
        loadLastRaidMessages()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.showEmptyScreen(
            DrawableIds.lastRaidMessagesPlaceholder,
            StringIds.lastRaidMessagesAuthRequiredTitle.desc(),
            buttonText = StringIds.lastRaidMessagesAuthRequiredButton.desc(),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.showEmptyScreen(
            DrawableIds.lastRaidMessagesPlaceholder,
            StringIds.lastRaidMessagesEmptyTitle.desc(),
            buttonText = StringIds.lastRaidMessagesEmptyButton.desc(),
        )
    }

    override fun onCleared() {
        // Disposes this view model's subscriptions, including the binders', before base cleanup.
        disposables.dispose()
        super.onCleared()
    }

    fun loadLastRaidMessages() {
        // The subscription is kept in the manager's disposables, not this view model's, so
        // onCleared does not cancel a load in progress.
        raidManager.disposables += raidManager.lastMessages
            .updateBy(raidManager.repository.loadLastRaidMessages())
    }

    private fun onBrideNorClicked(brideNor: BrideNorInfo) {
        logger.info(tag, "Raid room clicked: $brideNor")
        events.dispatchEvent {
            navigateToBrideNor(brideNor.roomId)
        }
    }

    private fun onEliteRaidGymClicked(eliteRaidGym: UserEliteRaidGymItem) {
        // An elite raid gym without a channel id cannot be navigated to, so the click does
        // nothing.
        eliteRaidGym.channelId?.let {
            events.dispatchEvent {
                navigateToEliteRaidGym(eliteRaidGym.id, it)
            }
        }
    }
}
