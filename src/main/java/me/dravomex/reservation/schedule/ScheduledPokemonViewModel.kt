package me.dravomex.reservation.schedule

import authentication.AuthManager
import datastate.getValueOrNull
import datastate.toDataState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.desc
import app.disposables.Disposable
import emptystate.showEmptyScreen
import executors.Dispatchers
import livedata.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.network.model.ScheduledPokemonResponse
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import app.reservation.UserReservationsLoader
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import resources.ImageIds
import app.icons.StringIds
import reservation.ui.ScheduledPokemonLabelViewModel
import app.state.AtomicObservableValue
import app.state.ObservableValue
import streams.CollectingFlow
import streams.observeBy
import streams.toFlow

class ScheduledPokemonViewModel(
    val reservationManager: UserReservationsLoader,
    textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<ScheduledPokemonResponse>(authManager, logger) {

    override val tagName = "ScheduledPokemonViewModel"

    override val isAuthRequired = true

    /**
     * Holds only the latest load request. It is disposed on reload and in onCleared.
     */
    var pendingRequest: Disposable? = null

    // Navigation actions
    interface ScheduledPokemonEvents {
        fun onPokemonSelected(pokemon: ScheduledPokemonItem)

        fun onAuthenticationRequired()
    }

    val events = EventsDispatcher<ScheduledPokemonEvents>(Dispatchers.main)

    /**
     * Starts as ResourceEmpty until the first load pushes a state.
     */
    val responseSource: ObservableValue<StatefulData<ScheduledPokemonResponse>> =
        AtomicObservableValue<StatefulData<ScheduledPokemonResponse>>(StatefulData.ResourceEmpty)

    // Responses exposed to UI
    val pokemonItems = MutableLiveData<List<ScheduledPokemonItem>?>(null)

    /**
     * Adapter items
     */
    val itemFactory: () -> ScheduledPokemonLabelViewModel = { ScheduledPokemonLabelViewModel(textHelper, ::onPokemonItemClicked) }

    // Loading starts when the response stream gets subscribed
    val observableResponse = CollectingFlow({ loadScheduledPokemon() }, responseSource.toFlow())
        .observeBy(::setResponse)
        .toStateLiveData()

    /**
     * A null response, null list or empty list all count as empty.
     */
    override fun isEmptyResponse(data: ScheduledPokemonResponse?): Boolean = data?.pokemonList.isNullOrEmpty()

    /**
     * A sign-in or sign-out reloads the list for the new user.
     */
    override fun onAuthStateChanged() {
        loadScheduledPokemon()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        // Notify we need to go to authentication screen
        events.dispatchEvent { onAuthenticationRequired() }
    }

    fun onPokemonItemClicked(item: ScheduledPokemonItem) {
        events.dispatchEvent { onPokemonSelected(item) }
    }

    override fun onRetry() {
        loadScheduledPokemon()
    }

    override fun onAuthRequired() {
        emptyState.showEmptyScreen(
            icon = ImageIds.ic_sleeping_profile,
            title = StringIds.SIGN_IN_MESSAGE.desc(),
            primaryAction = StringIds.SIGN_IN_LABEL.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyState.showEmptyScreen(
            icon = ImageIds.ic_sleeping_profile,
            title = StringIds.NO_DATA_MESSAGE.desc(),
            primaryAction = null
        )
    }

    override fun onCleared() {
        // Cancels the pending load before the view model is torn down.
        pendingRequest?.dispose()
        super.onCleared()
    }

    override fun setResponse(data: StatefulData<ScheduledPokemonResponse>) {
        // The list is replaced only in the loaded state. While loading or after an error, the
        // previous list stays on screen.
        if (data.toDataState() == DataState.STATE_LOADED)
            pokemonItems.value = data.getValueOrNull()?.pokemonList
        // Runs for every state so loading, error and empty screens still update.
        applyStatefulData(data)
    }

    fun loadScheduledPokemon() {
        // Drops any in-flight request first, so an older response cannot overwrite a newer one in
        // responseSource.
        pendingRequest?.dispose()

        pendingRequest = responseSource.updateBy(reservationManager.source.getScheduledPokemon())
    }
}
