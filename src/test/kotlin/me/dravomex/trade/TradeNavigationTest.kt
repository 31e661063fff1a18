/*
 * Checks that generated directions reach the right destinations of the app's navigation graph and
 * carry their arguments, without creating any screens. The controller gets two navigators that
 * only build plain destinations, and then the graph, starting on the trade tab. Each test
 * navigates with a Directions object, checks the current destination id, and decodes the back
 * stack entry's arguments with the generated Args class.
 */
package me.dravomex.trade

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.navdirections.ToTradeOfferListDirections
import app.navdirections.TradeOfferListFragmentArgs
import app.navigation2.ToPokemonVariantSelectorDirections
import app.ui.pokemon.PokemonVariantSelectorDialogFragmentArgs
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trade and picker screens are reached through the app graph with the arguments they read. */
@RunWith(RobolectricTestRunner::class)
class TradeNavigationTest {
    /**
     * The "fragment" name lets the graph's fragment entries inflate against this navigator, which
     * builds bare NavDestination objects.
     */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Registered under "dialog" for the graph's dialog entries, in the same way.
     */
    @Navigator.Name("dialog")
    class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Both navigators must be added before setGraph, because inflating looks up a navigator by
     * each entry's element name.
     */
    private val controller = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(Screens())
        navigatorProvider.addNavigator(Dialogs())
        setGraph(navInflater.inflate(R.navigation.mobile_navigation).apply { setStartDestination(R.id.navigation_trade_tab) }, null)
    }

    @Test
    fun variantPickerOpensWithThePokemonAndResultKey() {
        controller.navigate(ToPokemonVariantSelectorDirections(25, "variant"))

        assertEquals(R.id.navigation_pokemon_variant_selector, controller.currentDestination?.id)
        // The double-bang operators fail the test if navigating left no back stack entry or no
        // arguments.
        val args = PokemonVariantSelectorDialogFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(25, args.dex)
        assertEquals("variant", args.resultKey)
    }

    @Test
    fun tradeOfferListOpensForTheTraderAndList() {
        // Named arguments keep the two Ints from being swapped, and each one is checked on its own
        // below.
        controller.navigate(ToTradeOfferListDirections(otherUserId = 3, tradeOfferListId = 9))

        assertEquals(R.id.navigation_trade_offer_list, controller.currentDestination?.id)
        val args = TradeOfferListFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(3, args.otherUserId)
        assertEquals(9, args.tradeOfferListId)
    }
}
