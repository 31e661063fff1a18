/*
 * Drives a search screen that lists published Pokémon from one of two request streams of
 * TradeRequestSearcher. The pokemonStorage flag picks the stream: true reads and reloads the first
 * requests, false the second. Subscribing to responseState starts a search when nothing has loaded
 * yet. The overridden hooks turn each response into the pokemons list or into the empty screen.
 * Row view models come from itemFactory and report taps back here. The handlers either send a
 * ViewEvents call through the dispatcher or remove the item and reload both streams.
 */
package me.dravomex.publish.search

import app.dialog.CaptchaAnalytics
import auth.AuthManager
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2 as Logger
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.SearchResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.publish.PublishedPokemonItemViewModel
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.resource.Resource
import search.TradeRequestSearcher
import recognition.toStateLiveData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.resource.Resource as StatefulData

class SearchPokemonViewModel(
    private val pokemonStorage: Boolean,
    private val searchManager: TradeRequestSearcher,
    private val profileManager: ProfileManager,
    private val analytics: CaptchaAnalytics,
    authManager: AuthManager,
    logger: Logger,
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper
): BaseStatefulDataViewModel<SearchResponse>(authManager, logger) {

    override val tag = "SearchViewModel"

    /**
     * Events run on the main looper, so ViewEvents implementations can update the UI directly.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * Holds null until the first response arrives, and can also hold null or an empty list taken
     * from a response.
     */
    private val mutablePokemons = MutableObservableData<List<PublishedPokemonItem>?>(null)
    val pokemons: ObservableData<List<PublishedPokemonItem>?> = mutablePokemons

    override fun onDataLoaded(data: SearchResponse) {
        mutablePokemons.value = data.pokemons
    }

    /**
     * A missing list and an empty one both count as an empty response; for example, pokemons = []
     * is treated as empty rather than as loaded data.
     */
    override fun isEmptyResponse(data: SearchResponse): Boolean =
        data.pokemons.isNullOrEmpty()

    override fun onEmptyResponse() {
        with(emptyScreenViewModel) {
            show(
                headerImage = DrawableIds.searchEmptyIcon,
                warningMessage = StringResolver.resource(StringIds.searchEmptyTitle),
                headerMessage = StringResolver.resource(StringIds.searchEmptyHint)
            )
        }
    }

    /**
     * The empty screen's action and the filter button both lead to the same openFilter event.
     */
    override fun onEmptyResponseAction() {
        events.dispatchEvent { openFilter() }
    }

    fun onFilterActionClicked() {
        events.dispatchEvent { openFilter() }
    }

    /**
     * Auth is not required for this screen, but a change of auth state re-runs the search for the
     * current mode.
     */
    override fun onAuthStateChanged() {
        requestSearch()
    }

    private fun onPokemonItemClicked(pokemon: PublishedPokemonItem) {
        logger.error(tag, "Pokemon item clicked: $pokemon")
        // In storage mode a tap opens the item's details. Otherwise it opens the owner's profile,
        // and nothing is shown when userInfo is null.
        if (pokemonStorage) {
            events.dispatchEvent { showPokemonDetails(pokemon) }
        } else {
            events.dispatchEvent {
                pokemon.userInfo?.apply {
                    showUserProfile(this)
                }
            }
        }
    }

    override fun onRetry() {
        requestSearch()
    }

    private fun onBoostIconClicked(pokemon: PublishedPokemonItem) {
        logger.error(tag, "Boost icon clicked: $pokemon")
        events.dispatchEvent { showBoostDialog(pokemon) }
    }

    private fun onRemoveIconClicked(pokemon: PublishedPokemonItem) {
        logger.error(tag, "Remove icon clicked: $pokemon")
        analytics.analytics.logEvent("pt_pokemon_removed")
        // The id is widened to Long for the profile call. On success both streams are reloaded,
        // since the removed item may appear in either list. On failure the error handler does
        // nothing and no reload happens.
        profileManager.removeTradeItem(pokemon.id.toLong())
            .subscribe(onError = {}, onSuccess = {
                searchManager.reloadFirstRequests()
                searchManager.reloadSecondRequests()
            })
    }

    interface ViewEvents {
        fun showPokemonDetails(pokemon: PublishedPokemonItem)
        fun showUserProfile(user: PublishedPokemonItem.UserInfo)
        fun openFilter()
        fun showBoostDialog(pokemon: PublishedPokemonItem)
    }

    // Starts a search when the state is subscribed to while nothing has been loaded yet
    val responseState: ObservableData<Resource<SearchResponse>> = (
        if (pokemonStorage) searchManager.firstRequests else searchManager.secondRequests
    ).doOnBeforeSubscribe {
            // The lambda reads responseState only at subscribe time, after the property has been
            // assigned. Only an empty state triggers a request, so subscribing again after data
            // has loaded does not search again.
            if (responseState.value is StatefulData.ResourceEmpty) requestSearch()
        }.doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * Reloads only the stream this mode reads from, matching the stream chosen for responseState.
     */
    fun requestSearch() {
        if (pokemonStorage) {
            searchManager.reloadFirstRequests()
        } else {
            searchManager.reloadSecondRequests()
        }
    }

    val title = StringResolver.resource(if (pokemonStorage) StringIds.storageSearchTitle else StringIds.tradeSearchTitle)

    override fun isAuthRequired(): Boolean = false

    /**
     * Each call builds a fresh row view model. Its primary, secondary and tertiary actions map to
     * item tap, boost and remove.
     */
    val itemFactory = {
        PublishedPokemonItemViewModel(
            dateUtils = dateUtils,
            isLocal = false,
            canEditBase = true,
            authManager = authManager,
            onPrimaryAction = ::onPokemonItemClicked,
            onSecondaryAction = ::onBoostIconClicked,
            onTertiaryAction = ::onRemoveIconClicked,
            textHelper = textHelper
        )
    }
}
