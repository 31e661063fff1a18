package me.dravomex.negotiation.offer

import authentication.AuthenticationManager
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import context.AppContext
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import disposables.plusAssign
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import livedata.asProjectLiveData
import app.logging.Logger2
import me.dravomex.extensions.computation
import me.dravomex.extensions.updateBy
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.TradeOfferListInfo
import me.dravomex.network.model.UserPreview
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.publish.PublishedPokemonItemViewModel
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import observable.asStringResolver
import app.icons.DrawableIds
import app.icons.StringIds
import stateful.dataOrNull
import stateful.toDataState
import app.observable.StringResolver
import u0.q_2
import u0.s1_2

class OfferPokemonViewModel(
    val publishedItem: PublishedPokemonItem,
    val authenticationManager: AuthenticationManager,
    val context: AppContext,
    val textHelper: TextHelper,
    val profileManager: ProfileManager,
    val negotiationManager: NegotiationManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<UserProfileResponse>(authenticationManager, logger) {

    interface Navigator {
        fun navigateToEmptyState()
        fun showMessage(message: StringResolver)
        fun navigateToAuthentication()
        fun openUser(user: UserPreview)
    }

    override val tag: String = "OfferPokemonViewModel"
    override val isAuthRequired: Boolean = true
    /**
     * Events are delivered on the main executor.
     */
    val events: EventsDispatcher<Navigator> = EventsDispatcher(createExecutorOnMainLooper())

    val pokemonListState = MutableObservableData<List<PublishedPokemonItem>?>(null)
    val pokemonList: ObservableData<List<PublishedPokemonItem>?> = pokemonListState

    val hasTradeableState = MutableObservableData(false)
    val hasTradeable: ObservableData<Boolean> = hasTradeableState

    /**
     * Shows the item being asked for. It is bound once and takes no click handler.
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
     * Items from this factory call onPokemonItemClicked when tapped.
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
    val profileResponseState: ObservableData<StatefulData<UserProfileResponse>> = q_2.b(
        s1_2.a(profileManager.selfProfileFlow)
            .doOnBeforeSubscribe {
                if (this@OfferPokemonViewModel.profileResponseState.value is StatefulData.NotInitialized) {
                    refreshProfile()
                }
            },
        ::onDataStateChanged,
    ).asProjectLiveData()

    val tradeOfferListInfoState: ObservableData<StatefulData<TradeOfferListInfo>> = s1_2.a(
        negotiationManager.tradeOfferListInfoSubjects.getOrPut(publishedItem.userInfo?.userId ?: 0) {
            BehaviorSubject(StatefulData.NotInitialized)
        }
    )
        .doOnBeforeSubscribe {
            // The request starts only while nothing is loaded, so subscribing again reuses the
            // cached value.
            if (this@OfferPokemonViewModel.tradeOfferListInfoState.value.toDataState() == DataState.STATE_NOT_INITIALIZED) {
                loadTradeOfferListInfo()
            }
        }
        .asProjectLiveData()

    /**
     * A change in login state makes both the profile and the trade list info stale.
     */
    override fun onAuthStateChanged() {
        refreshProfile()
        loadTradeOfferListInfo()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent { navigateToAuthentication() }
    }

    override fun onDataLoaded(data: UserProfileResponse) {
        // Only owned items are offered. A missing user or list leaves the list null.
        pokemonListState.value = data.user?.publishedPokemon?.filter { it.isOwned }
        // Unlike the list above, this counts every published item, owned or not, and needs a
        // logged-in user.
        hasTradeableState.value = !data.user?.publishedPokemon.isNullOrEmpty() && authManager.isLoggedIn()
    }

    override fun onEmptyResponseMainButtonClicked() {
        events.dispatchEvent { navigateToEmptyState() }
    }

    /**
     * Only an actual empty list counts as empty. A null user or list does not.
     */
    override fun isEmptyResponse(data: UserProfileResponse?): Boolean = data?.user?.publishedPokemon?.isEmpty() == true

    override fun onRetry() {
        refreshProfile()
        loadTradeOfferListInfo()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            image = DrawableIds.img_offer_trade,
            title = StringIds.title_must_be_logged_in.asStringResolver,
            subTitle = StringIds.must_be_logged_in.asStringResolver,
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            image = DrawableIds.img_offer_trade,
            title = StringIds.title_must_have_items.asStringResolver,
            subTitle = StringIds.must_have_items.asStringResolver,
        )
    }

    /**
     * Does nothing when the item has no owner info.
     */
    fun onContinueWithoutAnOfferClicked() {
        publishedItem.userInfo?.let { userPreview ->
            events.dispatchEvent { openUser(userPreview) }
        }
    }

    fun refreshProfile() {
        profileManager.refreshProfile(0)
    }

    fun loadTradeOfferListInfo() {
        val userId = publishedItem.userInfo?.userId ?: 0
        val request = negotiationManager.repository.loadTradeOfferListInfo(userId)
        // The disposable is kept by negotiationManager, so the request keeps running after this
        // view model goes away.
        negotiationManager.disposables += negotiationManager.tradeOfferListInfoSubjects
            .getOrPut(userId) { BehaviorSubject(StatefulData.NotInitialized) }
            .updateBy(request)
    }

    private fun onPokemonItemClicked(item: PublishedPokemonItem) {
        // Clicks are ignored until the trade list info has loaded and holds a tradeListId.
        val tradeListId = tradeOfferListInfoState.value.dataOrNull?.tradeListId ?: return
        negotiationManager.repository.offerPokemon(
            tradeListId,
            item.id,
            publishedItem.id,
        )
            .computation()
            .subscribe(
                onError = {
                    events.dispatchEvent { showMessage(StringIds.failed_to_offer_pokemon.asStringResolver) }
                },
                onSuccess = {
                    publishedItem.userInfo?.let { user ->
                        events.dispatchEvent { openUser(user) }
                    }
                }
            )
    }
}
