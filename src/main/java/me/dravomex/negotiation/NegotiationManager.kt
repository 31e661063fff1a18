/*
 * Loads trade negotiation data through the TradeContext's trade service and publishes it as
 * Resource values that callers observe. Each load builds a Single, turns it into a stateful stream
 * through repository.state, and feeds that stream into an ObservableValue with updateBy. The
 * subscriptions that updateBy returns are added to disposables. Offer-list states are cached per
 * user and list id, so a repeated load refreshes the value observers already hold. A successful
 * offer state change reloads the matching offer list.
 */
package me.dravomex.negotiation

import com.badoo.reaktive.disposable.CompositeDisposable
import app.logging.Logger2
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.subscribe
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.trade.TradeContext
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.TradeOfferListAndInfo
import me.dravomex.network.model.TradeOfferListInfo
import me.dravomex.network.model.TradeOfferListResponse
import me.dravomex.network.model.TradeOfferStateRequest
import me.dravomex.network.model.TraderListResponse

class NegotiationManager(val negotiationRepository: TradeContext, val dataSource: Logger2) {

    /**
     * Holds every subscription made by updateBy in the load methods, so they can all be disposed
     * together.
     */
    val disposables = CompositeDisposable()
    val traderListState: ObservableValue<Resource<TraderListResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)
    /**
     * The key is the offerListId as passed, so (5, null) and (5, 12) are separate entries for the
     * same user.
     */
    val tradeOfferListAndInfoCache =
        hashMapOf<Pair<Int, Int?>, ObservableValue<Resource<TradeOfferListAndInfo>>>()
    val tradeOfferListInfoCache =
        hashMapOf<Int, ObservableValue<Resource<TradeOfferListInfo>>>()

    fun loadTradeOfferListAndInfo(otherUserId: Int, offerListId: Int?) {
        val repository = negotiationRepository
        val requestManager = repository.state
        val single = if (offerListId != null) {
            // The list id is known, so both requests are made and zip combines their results once
            // both succeed.
            zip(
                singleFromFunction { repository.tradeService.getTradeOffer(otherUserId) },
                singleFromFunction { repository.tradeService.getTradeNegotiation(offerListId) },
            ) { (info, response) ->
                info as TradeOfferListInfo
                response as TradeOfferListResponse
                TradeOfferListAndInfo(
                    tradeListId = info.tradeListId,
                    otherUser = info.otherUser,
                    ownerUser = info.ownerUser,
                    tradeOfferList = response.tradeOfferList,
                )
            }
        } else {
            // Without a known list id, the list is only fetched when the info reports one.
            singleFromFunction { repository.tradeService.getTradeOffer(otherUserId) }
                .flatMap { tradeOfferListInfo: TradeOfferListInfo ->
                    if (tradeOfferListInfo.tradeListId != 0) {
                        // A tradeListId of 0 means the info reports no list, so the negotiation is
                        // fetched only for a non-zero id.
                        singleFromFunction { repository.tradeService.getTradeNegotiation(tradeOfferListInfo.tradeListId) }
                            .map { Pair<TradeOfferListInfo, TradeOfferListResponse?>(tradeOfferListInfo, it) }
                    } else {
                        // With no list, the response is null, so the result's tradeOfferList is
                        // null.
                        singleOf(Pair<TradeOfferListInfo, TradeOfferListResponse?>(tradeOfferListInfo, null))
                    }
                }
                .map { (info, response) ->
                    TradeOfferListAndInfo(
                        tradeListId = info.tradeListId,
                        otherUser = info.otherUser,
                        ownerUser = info.ownerUser,
                        tradeOfferList = response?.tradeOfferList,
                    )
                }
        }
        // fetchStateful is resolved in the scope of repository.state, which turns the Single into
        // the stream of Resource states.
        val observable = with(requestManager) { single.fetchStateful() }
        // The first load for a key creates an empty state, and later loads reuse it.
        val state = tradeOfferListAndInfoCache.getOrPut(Pair(otherUserId, offerListId)) {
            AtomicObservableValue(Resource.ResourceEmpty)
        }
        disposables += state.updateBy(observable)
    }

    /**
     * Loads the trader list again into the shared traderListState, which the trader list shows
     * (after an offer the list has a new trader or a newer last offer).
     */
    fun loadTraderList() {
        // The loadBy function object makes the request, and the operation's results are written
        // into the single shared traderListState.
        disposables += traderListState.updateBy(negotiationRepository.state.operation(loadBy = TradeContextLoadTraderList1(negotiationRepository)))
    }

    fun setTradeOfferState(otherUserId: Int, offerListId: Int?, offerId: Int, state: Int) {
        val repository = negotiationRepository
        // Errors are ignored, so a failed update leaves the cached lists as they were. On success,
        // the list is reloaded with the same ids, which refreshes that cache entry.
        singleFromFunction {
            repository.tradeService.updateTradeOfferState(offerId, TradeOfferStateRequest(state))
        }.singleSubscribeComputation().subscribe(
            onError = {},
            onSuccess = { loadTradeOfferListAndInfo(otherUserId, offerListId) },
        )
    }
}
