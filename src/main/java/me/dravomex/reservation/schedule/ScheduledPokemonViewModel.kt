/*
 * Loads the signed-in user's scheduled Pokemon and turns the result into list items, empty-screen
 * states and navigation events. A load starts whenever the UI subscribes to observableResponse,
 * and again on retry or when the auth state changes. Each load replaces the subscription held in
 * pendingRequest and feeds its results into responseSource. Every value from responseSource goes,
 * on the main scheduler, through onStatefulDataChanged before it reaches the UI.
 */
package me.dravomex.reservation.schedule

import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.network.model.ScheduledPokemonResponse
import app.resource.Resource
import app.reservation.UserReservationsLoader
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.icons.DrawableIds
import app.icons.StringIds
import reservation.ui.ScheduledPokemonLabelViewModel
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.resource.Resource as StatefulData

class ScheduledPokemonViewModel(
    val reservationManager: UserReservationsLoader,
    textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<ScheduledPokemonResponse>(authManager, logger) {

    override val tag = "ScheduledPokemonViewModel"

    override fun isAuthRequired() = true

    /**
     * Holds the subscription of the latest load. It is disposed before each new load and when the
     * view model is cleared.
     */
    var pendingRequest: Disposable? = null

    // Navigation actions
    interface ScheduledPokemonEvents {
        fun onPokemonSelected(pokemon: ScheduledPokemonItem)

        fun onAuthenticationRequired()
    }

    /**
     * Events run on the main looper and go to whichever listener the fragment has bound.
     */
    val events = EventsDispatcher<ScheduledPokemonEvents>(createExecutorOnMainLooper())

    /**
     * Starts as ResourceEmpty until the first load sends a value.
     */
    val responseSource: ObservableValue<StatefulData<ScheduledPokemonResponse>> =
        AtomicObservableValue<StatefulData<ScheduledPokemonResponse>>(StatefulData.ResourceEmpty)

    // Responses exposed to UI
    val pokemonItems = MutableObservableData<List<ScheduledPokemonItem>>(emptyList())

    /**
     * Adapter items
     */
    val itemFactory: () -> ScheduledPokemonLabelViewModel = { ScheduledPokemonLabelViewModel(textHelper, ::onPokemonItemClicked) }

    // Loading starts when the response stream gets subscribed
    val observableResponse = responseSource
        .doOnBeforeSubscribe { loadScheduledPokemon() }
        .observeOn(mainScheduler)
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .toStateLiveData()

    /**
     * A null list or an empty list counts as empty.
     */
    override fun isEmptyResponse(response: ScheduledPokemonResponse): Boolean = response.pokemonList.isNullOrEmpty()

    /**
     * Reloads after sign-in or sign-out so the list matches the current user.
     */
    override fun onAuthStateChanged() {
        loadScheduledPokemon()
    }

    override fun onSignInClicked() {
        // Notify we need to go to authentication screen
        events.dispatchEvent { onAuthenticationRequired() }
    }

    fun onPokemonItemClicked(item: ScheduledPokemonItem) {
        events.dispatchEvent { onPokemonSelected(item) }
    }

    override fun onRetry() {
        loadScheduledPokemon()
    }

    /**
     * Shown when no one is signed in. Its main button leads to onSignInClicked.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.ic_sleeping_profile,
            headerMessage = StringIds.SIGN_IN_MESSAGE.desc(),
            mainButtonTitle = StringIds.SIGN_IN_LABEL.desc()
        )
    }

    /**
     * Unlike the sign-in screen, this one has no main button.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.ic_sleeping_profile,
            headerMessage = StringIds.NO_DATA_MESSAGE.desc(),
            mainButtonTitle = null
        )
    }

    override fun onCleared() {
        pendingRequest?.dispose()
        super.onCleared()
    }

    /**
     * Only a loaded result replaces the list, so loading and error states keep the items already
     * shown. A null pokemonList becomes an empty list.
     */
    override fun onStatefulDataChanged(response: Resource<ScheduledPokemonResponse>) {
        if (response is Resource.ResourceLoaded)
            pokemonItems.value = response.value.pokemonList.orEmpty()
        applyStatefulData(response)
    }

    fun loadScheduledPokemon() {
        // Disposes the earlier load first, so at most one request is subscribed at a time.
        pendingRequest?.dispose()

        pendingRequest = responseSource.updateBy(reservationManager.source.getScheduledPokemon())
    }
}
