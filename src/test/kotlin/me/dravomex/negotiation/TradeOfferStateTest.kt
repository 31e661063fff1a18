/*
 * Registers two trainers through ServiceStackBase, each with one published Pokémon, and makes an
 * offer that pairs the two. It reads the trade list id and offer id back from the service and sets
 * the offer's state through NegotiationManager. It then polls the manager's cache, keyed by user
 * id and list id, until a loaded value appears. The test checks that the reloaded list holds the
 * new state.
 */
package me.dravomex.negotiation

import me.dravomex.screen.ServiceStackBase
import android.os.Looper
import app.logging.LogDispatcher
import app.resource.Resource
import app.trade.TradeContext
import config.OnboardingConfig
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.SearchResponse
import me.dravomex.network.model.TradeOfferListAndInfo
import network.NetworkRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A trainer offers one of their pokemon for another's, then withdraws it; the trade list reloads with the new state. */
@RunWith(RobolectricTestRunner::class)
class TradeOfferStateTest : ServiceStackBase("experiment") {
    /**
     * The offer call and the negotiation manager share this trade context.
     */
    private val tradeContext = TradeContext(service, NetworkRequestManager(OnboardingConfig(remoteConfig, 3)))

    // Registers a trainer with one published pokemon; returns (user id, pokemon id).
    private fun trainer(name: String, dex: Int): Pair<Int, Int> {
        val userId = signUp(name)
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        // The owned=true search returns the trainer's Pokémon; single relies on only one being
        // published.
        return userId to service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons!!.single().id
    }

    @Test
    fun aWithdrawnOfferReloadsWithItsNewState() {
        val (brock, onix) = trainer("brock", 95)
        val (_, staryu) = trainer("misty", 120)
        // Offers onix for staryu; invoking the offer returns a result whose success is asserted.
        assertTrue(TradeContextOfferPokemon1(tradeContext, 0, staryu.toLong(), onix.toLong())().isSuccess)
        val listId = service.getTradeOffer(brock).tradeListId
        // single fails if the list holds other than one offer.
        val offerId = service.getTradeNegotiation(listId).tradeOfferList!!.single().id

        val manager = NegotiationManager(tradeContext, LogDispatcher())
        // The state value 3 is the one expected back after the reload.
        manager.setTradeOfferState(brock, listId, offerId, 3)

        var loaded: TradeOfferListAndInfo? = null
        // The loop idles and sleeps 20 ms for at most 1000 rounds, about 20 s.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Before the reload finishes the entry is missing or not yet loaded. The safe cast
            // then gives null and the loop keeps waiting.
            loaded = (manager.tradeOfferListAndInfoCache[brock to listId]?.value as? Resource.ResourceLoaded<TradeOfferListAndInfo>)?.value
            if (loaded != null) break
            Thread.sleep(20)
        }
        assertEquals(listId, loaded!!.tradeListId)
        // The one offer in the reloaded list carries the state that was set.
        assertEquals(listOf(3), loaded!!.tradeOfferList!!.map { it.state })
    }
}
