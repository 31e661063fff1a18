/*
 * Signs up a trainer, buys a coin pack and publishes a Pokémon through the trade service. It then
 * opens the boost screen for that Pokémon, waits until the screen has loaded, draws it and taps
 * submit. The test passes once the backend reports the Pokémon boosted and the app has left the
 * boost screen.
 */
package me.dravomex.negotiation

import androidx.databinding.DataBindingUtil
import app.databinding.PokemonBoostBindingBase
import me.dravomex.negotiation.boost.PokemonBoostFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AndroidIabRequest
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.SearchResponse
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import search.ToPokemonBoostDirections

/** A trainer boosts their published Pokémon on the boost screen, paying with coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BoostScreenTest : ScreenTest() {
    @Test
    fun thePublishedPokemonIsBoosted() {
        run.signUp("ash")
        // The same service sets up the purchase and the Pokémon and later polls the boost state.
        val service = NetworkFactory.createTradeService()
        // the boost costs 1000 coins: a test's own purchase of the 1200 coin pack pays for it
        service.requestWithBody(HttpMethod.Post, "user/iab/googleplay_service", AndroidIabRequest.serializer(), BaseResponse.serializer()) {
            // The purchase payload names the coin pack and a token for this test.
            AndroidIabRequest(null, """{"productId":"coins_1200","purchaseToken":"boost-test"}""")
        }
        service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(95, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        }
        // This is a lambda, so each call queries again and run.await sees fresh boost state.
        // single fails unless the trainer owns exactly one Pokémon.
        val own = { service.request(HttpMethod.Get, "user/pokemon/search", SearchResponse.serializer()) { it["owned"] = "true" }.pokemons!!.single() }
        run.start()

        // The screen's arguments come from the owned Pokémon as it stands before the boost.
        run.navigate(R.id.to_pokemon_boost, ToPokemonBoostDirections(own()).arguments)
        val screen = run.screen as PokemonBoostFragment
        // The !! fails the test if the screen's root view has no data binding.
        val form = DataBindingUtil.getBinding<PokemonBoostBindingBase>(screen.requireView())!!
        // the Pokémon to boost, the cost and the coin balance loaded (the button is enabled)
        assertTrue(run.await { form.submitButton.isEnabled && run.shownTexts().any { it.startsWith("#95 ") } && screen.viewModel.coinBalance == 1200 })
        // The screen is drawn only after the wait above confirms the cost and the balance are
        // shown.
        run.draw("boost-screen")
        form.submitButton.performClick()
        // Polls the backend through the lambda until it reports the Pokémon boosted.
        assertTrue(run.await { own().isBoosted })
        // After a boost the screen navigates away.
        assertTrue(run.await { run.screen !is PokemonBoostFragment })
        run.stop()
    }
}
