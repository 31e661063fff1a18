package me.dravomex.negotiation

import app.navdirections.ToTradeOfferListDirections
import app.profile.OfferPokemonDirections
import me.dravomex.negotiation.offer.OfferPokemonFragment
import me.dravomex.negotiation.offer.TradeOfferListFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.SearchResponse
import me.dravomex.network.model.TraderListResponse
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A trainer offers one of their own Pokémon for another trainer's and sees the offer in the trade offer list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OfferScreensTest : ScreenTest(fresh = true) {
    // the negotiation module keeps each trainer's trade list info by user id: an earlier test's would be clicked on

    private fun publish(service: PriveZoService, dex: Int) =
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }

    @Test
    fun anOfferMadeOnTheOfferScreenShowsInTheTradeOfferList() {
        publish(run.otherTrainer("misty"), 120)
        run.signUp("ash")
        val service = NetworkFactory.createTradeService()
        publish(service, 95)
        val staryu = service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { }.pokemons!!.single()
        run.start()

        run.navigate(R.id.to_offer_pokemon, OfferPokemonDirections(staryu).arguments)
        val offer = run.screen as OfferPokemonFragment
        // ash's own #95 (the profile is reloaded for the signed-in trainer; a profile another test loaded may show first)
        assertTrue(run.await { offer.recyclerView.childCount == 1 && offer.recyclerView.isShown && run.shownTexts(offer.recyclerView).any { it.startsWith("#95 ") } })
        run.draw("offer")
        // (the draw lays the list out afresh: the profile's reload begun meanwhile changes the list until it answers)
        assertTrue(run.await { offer.recyclerView.childCount == 1 && offer.recyclerView.isShown && run.shownTexts(offer.recyclerView).any { it.startsWith("#95 ") } })
        assertTrue(offer.recyclerView.getChildAt(0).height > 0)
        // (a tap counts once the trade list info has loaded, which may answer after the rows: the screen ignores one before)
        assertTrue(run.await { app.raid3.BrideNorUtilsKt.getValueOrNull((offer.viewModel as me.dravomex.negotiation.offer.OfferPokemonViewModel).tradeOfferListInfoState.value) != null })
        offer.recyclerView.getChildAt(0).performClick()

        var list: Int? = null
        assertTrue(run.await {
            list = service.request(HttpMethod.Get, "trade_list", TraderListResponse.serializer()) { }.offers?.singleOrNull()?.id
            list != null
        })
        // the offer opens the conversation with the other trainer
        assertTrue(run.await { run.screen is me.dravomex.conversation.directmessage.ConversationFragment })
        run.navigate(R.id.to_trade_offer_list, ToTradeOfferListDirections(staryu.userInfo!!.userId, list!!).arguments)
        val offers = run.screen as TradeOfferListFragment
        // shown, not only there: a second load (the replayed login state reloads the list) hides the rows while it runs
        assertTrue(run.await { offers.recyclerView.childCount == 1 && offers.recyclerView.isShown })
        run.draw("offer-list")
        assertTrue(run.await { offers.recyclerView.childCount == 1 && offers.recyclerView.isShown })
        assertTrue(offers.recyclerView.getChildAt(0).height > 0)
        // the offer row shows both Pokémon: misty's #120 asked for, ash's #95 offered
        assertEquals(2, run.shownTexts().count { it.startsWith("#120 ") || it.startsWith("#95 ") })
        // and the moves of each: ash's #95's rows show on the first bind, as misty's #120's do
        assertEquals(2, run.shownTexts().count { it == "Tackle" })
        run.stop()
    }
}
