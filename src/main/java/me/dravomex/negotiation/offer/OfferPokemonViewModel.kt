/*
 * Drives a screen where the signed-in user picks one of their own published Pokémon to offer for
 * publishedItem. Two sources feed it, each requested lazily the first time it is subscribed while
 * still unloaded: the user's own profile from profileManager, and the seller's trade-offer-list
 * info held in a per-user cache on negotiationManager. Profile updates pass through
 * onStatefulDataChanged before observers see them, and the overridden hooks below fill the item
 * list or show empty and sign-in screens. Clicking an owned item sends an offer using the loaded
 * tradeListId. Navigation and messages go through events.
 */
package me.dravomex.negotiation.offer

import auth.AuthManager as AuthenticationManager
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import alert.support.DateFormatting as AppContext
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.plusAssign
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.single.singleFromFunction
import app.state.AtomicObservableValue
import app.raid3.BrideNorUtilsKt
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.negotiation.TradeContextLoadTradeOfferListInfo1
import me.dravomex.negotiation.TradeContextOfferPokemon1
import app.logging.Logger2
import me.dravomex.extensions.singleSubscribeComputation as computation
import me.dravomex.extensions.updateBy
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.TradeOfferListInfo
import me.dravomex.network.model.UserPreview
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.publish.PublishedPokemonItemViewModel
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import recognition.toStateLiveData as asProjectLiveData

class OfferPokemonViewModel(
    val publishedItem: PublishedPokemonItem,
    val authenticationManager: AuthenticationManager,
    val context: AppContext,
    val textHelper: TextHelper,
    val profileManager: ProfileManager,
    val negotiationManager: NegotiationManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<UserProfileResponse>(authenticationManager, logger) {

    /**
     * Implemented by the screen; every call reaches it through events rather than directly.
     */
    interface Navigator {
        fun navigateToEmptyState()
        fun showMessage(message: StringDesc)
        fun navigateToAuthentication()
        fun openUser(user: UserPreview)
    }

    override val tag: String = "OfferPokemonViewModel"
    override fun isAuthRequired(): Boolean = true
    /**
     * Dispatched events run on the main looper, so Navigator calls land on the main thread even
     * when triggered from background callbacks such as the offer result.
     */
    val events: EventsDispatcher<Navigator> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Stays null until a profile arrives, then holds only the user's owned published items.
     */
    val pokemonListState = MutableObservableData<List<PublishedPokemonItem>?>(null)
    val pokemonList: ObservableData<List<PublishedPokemonItem>?> = pokemonListState

    val hasTradeableState = MutableObservableData(false)
    val hasTradeable: ObservableData<Boolean> = hasTradeableState

    /**
     * Bound to publishedItem at construction and given no click callback, so it only displays the
     * item being asked for.
     */
    val selectedItemViewModel = PublishedPokemonItemViewModel(
        context,
        false,
        false,
        authenticationManager,
        null,
        null,
        null,
        textHelper,
    ).also { it.bind(publishedItem) }

    /**
     * Each row built by this factory routes clicks to onPokemonItemClicked.
     */
    val itemFactory: () -> PublishedPokemonItemViewModel = {
        PublishedPokemonItemViewModel(
            context,
            true,
            false,
            authenticationManager,
            ::onPokemonItemClicked,
            null,
            null,
            textHelper,
        )
    }

    // The profile is requested on first subscription while nothing has been loaded yet
    val profileResponseState: ObservableData<StatefulData<UserProfileResponse>> = profileManager.getSelfProfileFlow()
            .doOnBeforeSubscribe {
                // Reading its own property here works because the lambda runs at subscription
                // time, after the property has been assigned.
                if (this@OfferPokemonViewModel.profileResponseState.value is StatefulData.ResourceEmpty) {
                    refreshProfile()
                }
            }
        .doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * The entry is keyed by the seller's userId, or 0 when userInfo is null; getOrPut returns the
     * same AtomicObservableValue that loadTradeOfferListInfo updates, so its results surface here
     * and are shared with any other view model for the same seller.
     */
    val tradeOfferListInfoState: ObservableData<StatefulData<TradeOfferListInfo>> = negotiationManager.tradeOfferListInfoCache.getOrPut(publishedItem.userInfo?.userId ?: 0) {
            AtomicObservableValue(StatefulData.ResourceEmpty)
        }
        .doOnBeforeSubscribe {
            // Loads only while the cached state is not initialized, so resubscribing does not
            // refetch.
            if (BrideNorUtilsKt.toDataState(this@OfferPokemonViewModel.tradeOfferListInfoState.value) == DataState.STATE_NOT_INITIALIZED) {
                loadTradeOfferListInfo()
            }
        }
        .asProjectLiveData()

    /**
     * Both sources depend on who is signed in, so both are reloaded.
     */
    override fun onAuthStateChanged() {
        refreshProfile()
        loadTradeOfferListInfo()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { navigateToAuthentication() }
    }

    override fun onDataLoaded(data: UserProfileResponse) {
        pokemonListState.value = data.user?.publishedPokemon?.filter { it.isOwned }
        // Counts every published item, not only owned ones: a profile whose items are all unowned
        // gives an empty pokemonList while hasTradeable is still true when logged in.
        hasTradeableState.value = !data.user?.publishedPokemon.isNullOrEmpty() && authenticationManager.isLoggedIn()
    }

    override fun onEmptyResponseAction() {
        events.dispatchEvent { navigateToEmptyState() }
    }

    /**
     * A null user or null list is not treated as empty; only a present, empty list is.
     */
    override fun isEmptyResponse(data: UserProfileResponse): Boolean = data?.user?.publishedPokemon?.isEmpty() == true

    override fun onRetry() {
        refreshProfile()
        loadTradeOfferListInfo()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.img_offer_trade,
            headerMessage = StringIds.title_must_be_logged_in.desc(),
            warningMessage = StringIds.must_be_logged_in.desc(),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.img_offer_trade,
            headerMessage = StringIds.title_must_have_items.desc(),
            warningMessage = StringIds.must_have_items.desc(),
        )
    }

    /**
     * Does nothing when the seller's userInfo is null.
     */
    fun onContinueWithoutAnOfferClicked() {
        publishedItem.userInfo?.let { userPreview ->
            events.dispatchEvent { openUser(UserPreview(id = userPreview.userId, city = userPreview.city, country = userPreview.country, state = userPreview.state)) }
        }
    }

    fun refreshProfile() {
        profileManager.refreshProfile(0)
    }

    fun loadTradeOfferListInfo() {
        val userId = publishedItem.userInfo?.userId ?: 0
        // The operation is built here but runs only when updateBy subscribes it into the cached
        // value.
        val request = negotiationManager.negotiationRepository.state.operation(loadBy = TradeContextLoadTradeOfferListInfo1(negotiationManager.negotiationRepository, userId))
        // The subscription is held by negotiationManager.disposables, so its lifetime follows the
        // manager, not this view model.
        negotiationManager.disposables += negotiationManager.tradeOfferListInfoCache
            .getOrPut(userId) { AtomicObservableValue(StatefulData.ResourceEmpty) }
            .updateBy(request)
    }

    private fun onPokemonItemClicked(item: PublishedPokemonItem) {
        // Returns silently when the trade info is not loaded yet or carries no tradeListId.
        val tradeListId = BrideNorUtilsKt.getValueOrNull(tradeOfferListInfoState.value)?.tradeListId ?: return
        // Sends the offer as tradeListId, then the clicked item's id, then the requested item's
        // id, all as Long; a failure only shows a message and leaves the screen in place.
        singleFromFunction(TradeContextOfferPokemon1(
            negotiationManager.negotiationRepository,
            tradeListId,
            item.id.toLong(),
            publishedItem.id.toLong(),
        ))
            .computation()
            .subscribe(
                onError = {
                    events.dispatchEvent { showMessage(StringIds.failed_to_offer_pokemon.desc()) }
                },
                onSuccess = {
                    // the trader list (shared, loaded once) now has this offer
                    negotiationManager.loadTraderList()
                    publishedItem.userInfo?.let { user ->
                        events.dispatchEvent { openUser(UserPreview(id = user.userId, city = user.city, country = user.country, state = user.state)) }
                    }
                }
            )
    }
}
