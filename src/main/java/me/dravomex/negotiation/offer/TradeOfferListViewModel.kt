/*
 * Loads and holds one trade offer list with its accompanying info, turning it into list items, a
 * screen title and per-row view models. The response lives in a cache owned by the
 * NegotiationManager and keyed by negotiationId and partnerId, so view models with the same pair
 * share one observable state. Each new value passes through onStatefulDataChanged before reaching
 * observers. Loaded data reaches onDataLoaded, which updates the items, the title and every row
 * view model created so far. Row actions, retries and reloads go back to the manager with the same
 * pair.
 */
package me.dravomex.negotiation.offer

import app.icons.StringIds
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.network.model.TradeOfferItem
import me.dravomex.network.model.TradeOfferListAndInfo
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import app.raid3.BrideNorUtilsKt
import app.observable.ObservableData
import app.navdirections.TradeOfferDetailViewModel
import alert.support.DateFormatting
import auth.AuthManager
import app.state.AtomicObservableValue
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class TradeOfferListViewModel(
    authManager: AuthManager,
    logger: Logger2,
    private val negotiationId: Int,
    private val partnerId: Int?,
    private val manager: NegotiationManager,
    private val itemHelper: DateFormatting,
    private val textHelper: TextHelper,
    featureFlags: FeatureFlags,
) : BaseStatefulDataViewModel<TradeOfferListAndInfo>(authManager, logger) {

    override val tag: String = "TradeOfferListViewModel"
    val isRefreshable: Boolean = true
    override fun isAuthRequired() = true

    interface UserProfileListener {
        fun openUserProfile(userId: Int)
    }

    /**
     * Events are executed on the main looper, so the listener can navigate or touch views
     * directly.
     */
    val events = EventsDispatcher<UserProfileListener>(createExecutorOnMainLooper())

    private val titleSource = MutableLiveData<StringDesc?>(null)
    val title: LiveData<StringDesc?> = titleSource

    private val itemsSource = MutableLiveData<List<TradeOfferItem>?>(null)
    val items: LiveData<List<TradeOfferItem>?> = itemsSource

    val observableTradeOfferListAndInfoResponse: ObservableData<StatefulData<TradeOfferListAndInfo>> =
            manager.tradeOfferListAndInfoCache.getOrPut(Pair(negotiationId, partnerId)) {
                AtomicObservableValue(StatefulData.ResourceEmpty)
            }
            .doOnBeforeSubscribe {
                // Nothing loaded yet for this list, so start loading it
                if (observableTradeOfferListAndInfoResponse.value is StatefulData.ResourceEmpty) {
                    // The lambda runs at subscription time, by which point this property has
                    // already been assigned.
                    reloadOffers()
                }
            }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    /**
     * Keeps every row view model the factory creates, so onDataLoaded can push new data into all
     * of them.
     */
    private val itemViewModels = mutableListOf<TradeOfferDetailViewModel>()

    val itemFactory: () -> TradeOfferDetailViewModel = {
        TradeOfferDetailViewModel(
            textHelper,
            itemHelper,
            ::onTradeOfferAccepted,
            ::onTradeOfferRejected,
            ::onTradeOfferCancelled,
            ::onTradeOfferMarkedAsCompleted,
            featureFlags,
        ).also {
            itemViewModels.add(it)

            // A row created after the data is loaded gets that data and refreshes at once. A row
            // created earlier stays without data until onDataLoaded reaches it.
            val offerListInfo =
                BrideNorUtilsKt.getValueOrNull(observableTradeOfferListAndInfoResponse.value)
            it.offerListInfo = offerListInfo
            if (offerListInfo != null) {
                it.refresh()
            }
        }
    }

    override fun isEmptyResponse(data: TradeOfferListAndInfo): Boolean {
        // Both a null and an empty offer list count as an empty response.
        return data?.tradeOfferList.isNullOrEmpty()
    }

    /**
     * Since auth is required, any change of login state reloads the list.
     */
    override fun onAuthStateChanged() {
        reloadOffers()
    }

    override fun onDataLoaded(data: TradeOfferListAndInfo) {
        itemsSource.value = data.tradeOfferList
        // If the other user is missing, the title is formatted with an empty username.
        titleSource.value = format(
            StringIds.tradeOfferListTitle,
            data.otherUser?.username ?: "",
        )
        itemViewModels.forEach {
            it.offerListInfo = data
            it.refresh()
        }
    }

    override fun onRetry() {
        reloadOffers()
    }

    fun onUserProfileClicked() {
        // Targets negotiationId, the value taken from the fragment's otherUserId argument.
        events.dispatchEvent { openUserProfile(negotiationId) }
    }

    /**
     * The four row actions differ only in the fixed state code they send to the manager along with
     * this list's pair of ids.
     */
    private fun onTradeOfferAccepted(item: TradeOfferItem) {
        manager.setTradeOfferState(
            otherUserId = negotiationId,
            offerListId = partnerId,
            offerId = item.id,
            state = 2,
        )
    }

    private fun onTradeOfferCancelled(item: TradeOfferItem) {
        manager.setTradeOfferState(
            otherUserId = negotiationId,
            offerListId = partnerId,
            offerId = item.id,
            state = 4,
        )
    }

    private fun onTradeOfferMarkedAsCompleted(item: TradeOfferItem) {
        manager.setTradeOfferState(
            otherUserId = negotiationId,
            offerListId = partnerId,
            offerId = item.id,
            state = 5,
        )
    }

    private fun onTradeOfferRejected(item: TradeOfferItem) {
        manager.setTradeOfferState(
            otherUserId = negotiationId,
            offerListId = partnerId,
            offerId = item.id,
            state = 3,
        )
    }

    private fun reloadOffers() {
        // Passes the same pair that keys the cache entry observed above.
        manager.loadTradeOfferListAndInfo(otherUserId = negotiationId, offerListId = partnerId)
    }
}
