/*
 * Loads the player's PvP match history and turns it into list, loading and empty-screen state for
 * the history screen. Data comes from battleManager.pvpHistory, and the first subscription to
 * observableResponse triggers a load through the manager's repository. Every emitted state reaches
 * the base class's onStatefulDataChanged on the main thread. The overrides below are the hooks
 * that turn loaded data or missing auth into UI state. Navigation requests go to the bound
 * fragment through an EventsDispatcher, and retry or a change in auth state reloads the history.
 */
package me.dravomex.battle.history

import recognition.toStateLiveData
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import localization.authTitleArgument
import app.logging.Logger2
import me.dravomex.battle.BattleManager
import me.dravomex.extensions.format
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.model.PvpHistoryItem
import me.dravomex.network.model.PvpHistoryResponse
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import alert.support.CountryProvider
import alert.support.DateFormatting
import app.pvp.history.PvpHistoryPresenter
import app.icons.DrawableIds as Images
import resources.Strings
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.battle.loadPvpHistory
import app.metadata.query.PokemonTypeStyles

class PvpHistoryViewModel(
    private val battleManager: BattleManager,
    private val pokemonDefinitions: PokemonDefinitions,
    private val historyMapper: PokemonTypeStyles,
    private val textHelper: TextHelper,
    private val dataSource: CountryProvider,
    private val sourceRepository: DateFormatting,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<PvpHistoryResponse>(
    authManager,
    logger
) {

    private companion object {

        private const val CACHEABLE = true
    }

    override val tag: String = "PvpHistoryViewModel"
    /**
     * Since CACHEABLE is true, this always reports that the history needs an authenticated user.
     */
    override fun isAuthRequired(): Boolean = CACHEABLE

    /**
     * Events run on an executor for the main looper, so the listener's navigation calls happen on
     * the UI thread.
     */
    val events = EventsDispatcher<PvpHistoryEvents>(createExecutorOnMainLooper())

    /**
     * This stays null until the first onDataLoaded, and after that it holds the response's
     * matches, which can themselves be null.
     */
    val listState = MutableObservableData<List<PvpHistoryItem>?>(null)
    val loadingState = MutableObservableData(false)

    // Loads the history once subscribed and passes every state change to the base class, on the
    // main thread (the manager's value is updated from a background request).
    val observableResponse: ObservableData<StatefulData<PvpHistoryResponse>> =
        battleManager.pvpHistory.observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
    .doOnBeforeSubscribe { loadHistory() }.toStateLiveData()

    /**
     * Each call builds a new presenter that shares this view model's helpers. The fragment uses it
     * as the item source for list rows.
     */
    val itemViewModelFactory: () -> PvpHistoryPresenter = {
        PvpHistoryPresenter(
            pokemonDefinitions = pokemonDefinitions,
            skillTypeHelper = historyMapper,
            textHelper = textHelper,
            localeUtils = dataSource,
            dateUtils = sourceRepository
        )
    }

    override fun onRetry() {
        loadHistory()
    }

    override fun onAuthStateChanged() {
        loadHistory()
    }

    /**
     * The empty screen's button sends navigateToAuth to whichever fragment is bound to events.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = Images.pvpHistoryIcon,
            headerMessage = Strings.authRequiredTitle.format(Strings.authTitleArgument().desc()),
            mainButtonTitle = Strings.authRequiredAction.desc(),
            mainButtonClick = {
                events.dispatchEvent { navigateToAuth() }
            }
        )
    }

    /**
     * This reuses the history icon, and its button points the user to the PvP assistant.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = Images.pvpHistoryIcon,
            headerMessage = Strings.emptyHistoryTitle.desc(),
            mainButtonTitle = Strings.emptyHistoryAction.desc(),
            mainButtonClick = {
                events.dispatchEvent { navigateToAssistant() }
            }
        )
    }

    /**
     * loadingState is true only when the user is logged in and the response has no matches. For
     * example, a logged-in user with empty matches gets true, while a logged-out user gets false
     * even with empty matches.
     */
    override fun onDataLoaded(data: PvpHistoryResponse) {
        loadingState.value = authProvider.isLoggedIn() && isEmptyResponse(data)

        listState.value = data.matches
    }

    /**
     * Null matches count as empty, the same as an empty list.
     */
    override fun isEmptyResponse(data: PvpHistoryResponse): Boolean =
        data.matches?.isEmpty() ?: true

    private fun loadHistory() {
        // The subscription returned by updateBy is added to the battle manager's disposables
        // rather than the view model's, and each call, whether on subscribe, retry or an auth
        // change, adds another one.
        battleManager.disposables += battleManager.pvpHistory.updateBy(battleManager.repository.loadPvpHistory())
    }

    interface PvpHistoryEvents {

        fun navigateToAuth()

        fun navigateToAssistant()
    }
}
