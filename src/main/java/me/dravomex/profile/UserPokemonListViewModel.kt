/*
 * Backs a screen listing one user's published pokemon. It observes the profile manager's stream
 * for the resolved user id, keeps the unfiltered list from each loaded profile, and derives a
 * filtered list and a header flag from it. Subclasses choose which items show and what item and
 * boost clicks do, while removal is handled here.
 */
package me.dravomex.profile

import alert.support.DateFormatting
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import auth.AuthManager
import app.observable.map
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.publish.PublishedPokemonItemViewModel
import app.resource.Resource
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import search.TradeRequestSearcher
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.resources.desc.StringDesc
import app.resource.Resource as StatefulData

abstract class UserPokemonListViewModel(
    protected val userId: Int,
    private val profileManager: ProfileManager,
    private val searchManager: TradeRequestSearcher,
    private val resourceProvider: DateFormatting,
    private val textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {

    /**
     * Each call returns a new item view model whose three actions route back to this view model's
     * click handlers.
     */
    val itemFactory: () -> PublishedPokemonItemViewModel = {
        PublishedPokemonItemViewModel(
            dateUtils = resourceProvider,
            isLocal = false,
            canEditBase = true,
            authManager = authManager,
            onPrimaryAction = ::onPokemonItemClicked,
            onSecondaryAction = ::onBoostIconClicked,
            onTertiaryAction = ::onRemoveIconClicked,
            textHelper
        )
    }

    /**
     * The user id is resolved once, at construction, so a later login does not change which
     * profile stream is observed.
     */
    private val dataState = profileManager.getProfileFlow(resolveUserId()).observeOn(mainScheduler)

    val dataResponse: ObservableData<StatefulData<UserProfileResponse>> =
        dataState.threadLocal().doOnBeforeNext(::onStatefulDataChanged).doOnBeforeSubscribe {
            // Reading dataResponse inside its own initializer works because this block runs only
            // when a subscriber arrives; an empty state at that moment starts the first load.
            if (dataResponse.value is Resource.ResourceEmpty) {
                reloadPokemon()
            }
        }.toStateLiveData()

    private val allPokemon = MutableObservableData<List<PublishedPokemonItem>?>(null)

    val pokemonList: ObservableData<List<PublishedPokemonItem>?> =
        allPokemon.map { pokemons -> pokemons?.filter { isDisplayable(it) } }

    /**
     * Checks the unfiltered list, so an own list whose items all fail isDisplayable still yields
     * true.
     */
    val displayHeader: ObservableData<Boolean> = allPokemon.map {
        val userId = authManager.currentUserId()
        if (userId != null && userId == resolveUserId() && !it.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }

    override fun onAuthStateChanged() {
        reloadPokemon()
    }

    override fun onRetry() {
        reloadPokemon()
    }

    /**
     * Empty when the user, the list or every displayable item is missing; for example, three items
     * of which none passes isDisplayable count as empty.
     */
    override fun isEmptyResponse(response: UserProfileResponse): Boolean =
        response?.user?.publishedPokemon?.filter { isDisplayable(it) }.isNullOrEmpty()

    override fun onDataLoaded(response: UserProfileResponse) {
        allPokemon.value = response.user?.publishedPokemon
    }

    open fun onHeaderButtonClicked() {}

    protected abstract fun onPokemonItemClicked(item: PublishedPokemonItem)

    private fun onRemoveIconClicked(item: PublishedPokemonItem) {
        // Only a successful removal reloads the two trade request lists in the search manager.
        profileManager.removeTradeItem(item.id.toLong())
            .subscribe(
                onError = {},
                onSuccess = {
                    searchManager.reloadFirstRequests()
                    searchManager.reloadSecondRequests()
                }
            )
    }

    protected abstract fun isDisplayable(item: PublishedPokemonItem): Boolean

    protected fun reloadPokemon() {
        profileManager.refreshProfile(resolveUserId())
    }

    abstract val emptyState: StringDesc

    abstract fun getEmptyTitleRes(): Int

    protected abstract fun onBoostIconClicked(item: PublishedPokemonItem)

    override fun isAuthRequired(): Boolean = false

    /**
     * An id of 0 means the signed-in user, and stays 0 when no one is signed in; for example, 0
     * with user 42 signed in gives 42, while 7 always gives 7.
     */
    fun resolveUserId(): Int = if (userId != 0) userId else authProvider.currentUserId() ?: 0
}
