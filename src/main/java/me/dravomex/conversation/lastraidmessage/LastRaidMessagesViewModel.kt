/*
 * Loads the latest raid messages through RaidManager and gives them to the UI in two forms: a
 * stream of loading states and a plain list of items. The shared lastMessagesState stream is
 * observed on the main scheduler, and each emission is passed to onStatefulDataChanged. A first
 * subscription made while that state is still ResourceEmpty starts the load. Loaded data goes into
 * items, while the auth-required and empty states fill the empty screen with placeholder texts.
 * Row binders from itemFactory report clicks back here, and these become Navigation events
 * dispatched on the main looper.
 */
package me.dravomex.conversation.lastraidmessage

import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.conversation.LastRaidMessageBinder
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.trade3.OnboardingPreferences
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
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
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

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

    override fun isAuthRequired(): Boolean = true

    val events = EventsDispatcher<Navigation>(createExecutorOnMainLooper())

    /**
     * Each call builds a new binder wired to this view model's click handlers. The lambda reads
     * disposables only when it is invoked, so it sees that field even though the field is declared
     * below. Binder subscriptions go into disposables and are disposed in onCleared.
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

    /**
     * The lambda refers to observableResponse itself, which works because it runs only on
     * subscription, after construction is done. A subscription made while the state is anything
     * other than ResourceEmpty starts no load.
     */
    val observableResponse: ObservableData<StatefulData<LastRaidMessagesResponse>> =
        raidManager.lastMessagesState
            .doOnBeforeSubscribe {
                // Nothing requested yet: start loading on first subscription
                if (observableResponse.value == StatefulData.ResourceEmpty) {
                    loadLastRaidMessages()
                }
            }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    /**
     * Null messages or an empty list count as empty.
     */
    override fun isEmptyResponse(response: LastRaidMessagesResponse): Boolean =
        response.messages.isNullOrEmpty()

    override fun onAuthStateChanged() {
        loadLastRaidMessages()
    }

    override fun onSignInClicked() {
        events.dispatchEvent {
            navigateToAuthentication()
        }
    }

    /**
     * Messages may be null here, so items can go back to null rather than becoming an empty list.
     */
    override fun onDataLoaded(data: LastRaidMessagesResponse) {
        logger.info(tag, "Data loaded: $data", null)
        items.value = data.messages
    }

    override fun onEmptyResponseAction() {
        events.dispatchEvent {
            navigateToEmptyResponseAction()
        }
    }

    override fun onRetry() {
        loadLastRaidMessages()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            DrawableIds.lastRaidMessagesPlaceholder,
            StringIds.lastRaidMessagesAuthRequiredTitle.desc(),
            mainButtonTitle = StringIds.lastRaidMessagesAuthRequiredButton.desc(),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            DrawableIds.lastRaidMessagesPlaceholder,
            StringIds.lastRaidMessagesEmptyTitle.desc(),
            mainButtonTitle = StringIds.lastRaidMessagesEmptyButton.desc(),
        )
    }

    /**
     * Disposes only the binders' subscriptions. Loads started by loadLastRaidMessages are held in
     * raidManager.disposables and are not touched here.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Every call starts a new repository load and feeds it through updateBy into
     * lastMessagesState. Repeated calls, such as a retry or an auth change, each add one more
     * subscription to the manager's collection.
     */
    fun loadLastRaidMessages() {
        raidManager.disposables += raidManager.lastMessagesState
            .updateBy(raidManager.repository.loadLastRaidMessages())
    }

    private fun onBrideNorClicked(brideNor: BrideNorInfo) {
        logger.info(tag, "Raid room clicked: $brideNor", null)
        events.dispatchEvent {
            navigateToBrideNor(brideNor.roomId)
        }
    }

    private fun onEliteRaidGymClicked(eliteRaidGym: UserEliteRaidGymItem) {
        // A gym without a channelId cannot be opened, so such clicks are dropped without any
        // event.
        eliteRaidGym.channelId?.let {
            events.dispatchEvent {
                navigateToEliteRaidGym(eliteRaidGym.id, it)
            }
        }
    }
}
