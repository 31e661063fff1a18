/*
 * Drives trading through the view models on the base's service, request manager and trainer/settle
 * helpers. In the first test, misty's trader list starts empty. She then offers her staryu for
 * brock's onix by activating a row from OfferPokemonViewModel, and the test checks both the
 * backend's trade_list and the already loaded trader list. In the second test, brock publishes a
 * second pokemon through PublishRepository, and misty's trade search must show only his two
 * pokemon.
 */
package me.dravomex.negotiation.offer

import alert.support.AndroidDateFormatter
import android.content.Context
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import app.trade.TradeContext
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.TraderListResponse
import me.dravomex.publish.publish.PublishRepository
import me.dravomex.publish.search.SearchPokemonViewModel
import app.dialog.CaptchaAnalytics
import filter.ui.ActiveFilterChecker
import search.SearchServices
import search.TradeRequestSearcher
import app.logging2.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import me.dravomex.screen.TradeViewModelsBase

/** Trading through the view models: publishing a pokemon for others to find, offering one's own for another's. */
@RunWith(RobolectricTestRunner::class)
class TradeViewModelsTest : TradeViewModelsBase() {
    @Test
    fun tappingOwnPokemonOffersItForTheOtherTrainers() {
        // Misty registers after brock, so she is the trainer acting in this test.
        val (brock, onix) = trainer("brock", 95)
        val (_, staryu) = trainer("misty", 120)

        // Both the trader list and the offer view model get this one manager.
        val negotiation = NegotiationManager(TradeContext(service, requests), LogDispatcher())
        // misty's trader list, loaded before the offer: no one yet
        val traderList = TraderListViewModel(authManager, LogDispatcher(), AndroidDateFormatter(context), negotiation, flags).also { viewModels.put("traders", it) }
        traderList.responseFlow.liveData.observeForever { }
        // Waits for the first load to finish, so the empty check below is not read too early.
        settle { traderList.responseFlow.value is app.resource.Resource.ResourceLoaded<*> }
        // isNullOrEmpty accepts either no list yet or an empty one.
        assertEquals(true, traderList.traders.value.isNullOrEmpty())
        // Built for onix, the pokemon misty asks for.
        val model = OfferPokemonViewModel(onix, authManager, AndroidDateFormatter(context), MetadataModule.createTextHelper(), profileManager,
            negotiation, LogDispatcher()).also { viewModels.put("offer", it) }
        model.tradeOfferListInfoState.liveData.observeForever { }
        // Waits until the offer list info has loaded before the row is bound.
        settle { model.tradeOfferListInfoState.value is app.resource.Resource.ResourceLoaded<*> }

        // misty taps her staryu in the list of her own pokemon (the row binding runs the row's primary action)
        val row = model.itemFactory().also { it.bind(staryu) }
        // The !! throws if binding the row set no primary action.
        row.onPrimaryAction!!(staryu)

        // Declared outside the polling lambda, so the last backend answer can be asserted after
        // settle returns.
        var traders: List<Int>? = null
        settle {
            // Asks the backend directly on each poll, independently of any view model.
            traders = service.request(HttpMethod.Get, "trade_list", TraderListResponse.serializer()) { }.offers?.map { it.otherUser!!.id }
            traders == listOf(brock)
        }
        assertEquals(listOf(brock), traders)
        // and her trader list, loaded again, now shows brock
        settle { traderList.traders.value?.map { it.otherUser!!.id } == listOf(brock) }
        // Repeated after settle because settle does not fail on its own.
        assertEquals(listOf(brock), traderList.traders.value?.map { it.otherUser!!.id })
    }

    @Test
    fun aPublishedPokemonShowsUpInOtherTrainersTradeSearch() {
        // Brock now has onix (95) from trainer(), and the next line gives him a second pokemon.
        val (brock, _) = trainer("brock", 95)
        // Publishes dex 208 through the repository; the publish must succeed.
        assertEquals(true, PublishRepository(service, profileManager).publish(PublishBody(208, 0, 0, 30.0, 2400, 1, 2, 0, true, true, null)).isSuccess)
        // Misty registers last, so the search below runs as her.
        trainer("misty", 120)

        val searcher = TradeRequestSearcher(ActiveFilterChecker(SharedPreferencesStore(context.getSharedPreferences("filters", Context.MODE_PRIVATE)),
            PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())), SearchServices(service, requests))
        val model = SearchPokemonViewModel(false, searcher, profileManager, CaptchaAnalytics(analytics), authManager, LogDispatcher(),
            AndroidDateFormatter(context), MetadataModule.createTextHelper()).also { viewModels.put("search", it) }
        model.responseState.liveData.observeForever { }
        // Waits until the search has produced a list.
        settle { model.pokemons.value != null }

        // misty's trade search lists brock's two pokemon, not her own staryu
        assertEquals(setOf(95, 208), model.pokemons.value!!.map { it.pokemonId }.toSet())
        // Every result must belong to brock.
        assertEquals(setOf(brock), model.pokemons.value!!.map { it.userInfo!!.userId }.toSet())
    }
}
