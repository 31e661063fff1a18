package me.dravomex.trade

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.publish.search.SearchPokemonFragment
import me.dravomex.publish.filter.SearchPokemonFilterFragment
import app.databinding.FilterFragmentBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import me.dravomex.profile.UserProfileFragment
import me.dravomex.profile.UserPokemonStorageFragment
import me.dravomex.negotiation.offer.OfferPokemonFragment
import app.navdirections.OfferPokemonFragmentArgs
import me.dravomex.screen.BackendTest
import me.pokemate.R
import app.core2.AppState
import app.databinding.SearchPokemonBinding
import androidx.appcompat.widget.Toolbar
import me.dravomex.app.App
import me.dravomex.zone.tools.ZoneToolType
import me.dravomex.zone.tools.ZoneToolsFragment
import org.junit.Assert.assertTrue
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** to_trade_tab opens the trade tab: trader list, storage search (own Pokémon) and trade search (others'). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TradeTabScreenTest : BackendTest() {
    private fun trainer(service: PriveZoService, name: String, dex: Int): Int {
        val register = RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        val userId = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId
        AuthModule.authManager.saveUserId(userId)
        return userId.also { service.requestWithBody(HttpMethod.Post, "user/pokemon", PublishBody.serializer(), PublishResponse.serializer()) {
            PublishBody(dex, 0, 0, 20.0, 900, 1, 2, 0, false, true, null)
        } }
    }

    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** Picks the row showing [name] in the selector dialog open now. */
    private fun pick(host: NavHostFragment, name: String) {
        var row: View? = null
        settle {
            val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            val list = dialog?.dialog?.window?.decorView?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == name } }
            row != null
        }
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the window as the user sees it into /tmp/[name].png. */
    private fun draw(activity: android.app.Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        me.dravomex.screen.draw(root, name)
    }

    /** [tab]'s storage search (storage) or trade search, once it is resumed. */
    private fun search(tab: TradeTabFragment, storage: Boolean): SearchPokemonFragment {
        val page = { tab.childFragmentManager.fragments.filterIsInstance<SearchPokemonFragment>()
            .singleOrNull { it.requireArguments().getBoolean("storage") == storage && it.isResumed } }
        settle { page() != null }
        return page()!!
    }

    /** The back arrow of the toolbar shown at the top of the screen, with a title. */
    private fun toolbarBack(activity: android.app.Activity): View {
        val toolbar = views(activity.window.decorView).filterIsInstance<Toolbar>().single { it.isShown }
        assertTrue(toolbar.height > 0 && !toolbar.title.isNullOrBlank())
        return views(toolbar).filterIsInstance<android.widget.ImageButton>().single { it.isShown && it.width > 0 }
    }

    @Test
    fun theTradeTabShowsItsPages() {
        val service = NetworkFactory.createTradeService()
        trainer(service, "brock", 95)
        val gary = trainer(service, "gary", 25)
        trainer(service, "misty", 120)

        // The trade tab is the zone tools' trade tool: PokeZone starts on the zone tools, and shows the search's filter header.
        AppState.currentApp = App.PokeZone
        try { zoneTradeTab(gary) } finally { AppState.currentApp = App.PokeRaid }
    }

    private fun zoneTradeTab(gary: Int) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        val tools = (host.childFragmentManager.primaryNavigationFragment as ZoneToolsFragment).requireView()
        views(tools).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.ZoneToolsCardBinding }
            .single { it.mItem?.toolItem?.type == ZoneToolType.Trade }.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = host.childFragmentManager.primaryNavigationFragment as TradeTabFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)!!
        val pager = tab.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(3, tabs.tabCount)

        for ((page, dex) in listOf(1 to listOf(120), 2 to listOf(95, 25))) {
            tabs.getTabAt(page)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val search = tab.childFragmentManager.fragments.filterIsInstance<SearchPokemonFragment>()
                .single { it.isResumed }
            settle { search.viewModel.pokemons.value?.map { it.pokemonId } == dex && search.adapter.itemCount > 0 }
            assertEquals(page, pager.currentItem)
            assertEquals(dex, search.viewModel.pokemons.value!!.map { it.pokemonId })
            assertEquals(dex.size, search.adapter.itemCount)
        }

        // In the storage search, the boost icon of misty's own #120 opens the boost screen for it.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val storageSearch = search(tab, true)
        settle { storageSearch.recyclerView.childCount == 1 }
        val boost = DataBindingUtil.getBinding<app.databinding.ItemPublishedPokemonBinding>(storageSearch.recyclerView.getChildAt(0))!!.itemDismissSecondary
        assertTrue(boost.isShown && boost.width > 0)
        boost.performClick()
        settle { views(controller.get().window.decorView).any { it is TextView && it.isShown && it.text.startsWith("#120 ") } && host.childFragmentManager.primaryNavigationFragment is me.dravomex.negotiation.boost.PokemonBoostFragment }
        draw(controller.get(), "boost")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is me.dravomex.negotiation.boost.PokemonBoostFragment)
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle { host.childFragmentManager.primaryNavigationFragment is TradeTabFragment }
        val tabBack = host.childFragmentManager.primaryNavigationFragment as TradeTabFragment
        tabBack.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        // The trade search with results shows its filter header (its title and the filter icon) above the rows;
        val header = DataBindingUtil.getBinding<SearchPokemonBinding>(search(tabBack, false).requireView())!!.searchBar
        settle { header.root.isShown && header.root.height > 0 }
        assertEquals("Trade search title", header.label.text.toString())
        assertTrue(header.icon.isShown && header.icon.width > 0)
        draw(controller.get(), "trade-search")
        // its icon opens the filter, whose toolbar's back arrow leads back to the trade tab;
        header.icon.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is SearchPokemonFilterFragment }
        settle { views(controller.get().window.decorView).any { it is Toolbar && it.isShown && it.height > 0 } }
        draw(controller.get(), "filter")
        toolbarBack(controller.get()).performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is TradeTabFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TradeTabFragment)
        // opened again from the header: narrowed to Pikachu, the trade search shows gary's only.
        val header2 = DataBindingUtil.getBinding<SearchPokemonBinding>(search(host.childFragmentManager.primaryNavigationFragment as TradeTabFragment, false).requireView())!!.searchBar
        settle { header2.icon.isShown && header2.icon.width > 0 }
        header2.icon.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is SearchPokemonFilterFragment }
        val filter = host.childFragmentManager.primaryNavigationFragment as SearchPokemonFilterFragment
        val form = DataBindingUtil.getBinding<FilterFragmentBinding>(filter.requireView())!!
        form.pokemonField.performClick()
        pick(host, "Pikachu")
        assertEquals("Pikachu", form.pokemonField.text.toString())
        form.submitButton.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is TradeTabFragment }
        val search = search(host.childFragmentManager.primaryNavigationFragment as TradeTabFragment, false)
        settle { search.viewModel.pokemons.value?.map { it.pokemonId } == listOf(25) && search.recyclerView.childCount == 1 }
        assertEquals(listOf(25), search.viewModel.pokemons.value!!.map { it.pokemonId })
        assertTrue(DataBindingUtil.getBinding<SearchPokemonBinding>(search.requireView())!!.searchBar.root.isShown)
        draw(controller.get(), "trade-search-filtered")

        // Tapping another trainer's Pokémon in the trade search opens that trainer's profile,
        search.recyclerView.getChildAt(0).performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is UserProfileFragment }
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        assertEquals(gary, profile.requireArguments().getInt("userId"))
        // and the Pokémon tapped in that trainer's storage opens the offer screen for it
        val storage = profile.childFragmentManager.fragments.filterIsInstance<UserPokemonStorageFragment>().single()
        settle { storage.recyclerView.childCount == 1 }
        storage.recyclerView.getChildAt(0).performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is OfferPokemonFragment }
        assertEquals(25, OfferPokemonFragmentArgs.fromBundle((host.childFragmentManager.primaryNavigationFragment as OfferPokemonFragment).requireArguments()).targetPokemonItem.pokemonId)

        // where misty offers her own #120 for it: the offer opens the conversation with gary;
        val offer = host.childFragmentManager.primaryNavigationFragment as OfferPokemonFragment
        settle { offer.recyclerView.childCount == 1 && views(offer.recyclerView).any { it is TextView && it.isShown && it.text.startsWith("#120 ") } }
        // (a tap counts once the trade list info has loaded, which may answer after the rows: the screen ignores one before)
        settle { app.raid3.BrideNorUtilsKt.getValueOrNull((offer.viewModel as me.dravomex.negotiation.offer.OfferPokemonViewModel).tradeOfferListInfoState.value) != null }
        offer.recyclerView.getChildAt(0).performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is me.dravomex.conversation.directmessage.ConversationFragment }
        // back on the trade tab, the trader list shows gary, whose row opens the trade offer list with the offer.
        repeat(5) {
            if (host.childFragmentManager.primaryNavigationFragment !is TradeTabFragment) controller.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val tab2 = host.childFragmentManager.primaryNavigationFragment as TradeTabFragment
        tab2.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val traders = tab2.childFragmentManager.fragments.filterIsInstance<me.dravomex.negotiation.offer.TraderListFragment>().single { it.isResumed }
        // (the list loaded before the offer: the offer loaded it again)
        settle { traders.recyclerView.childCount == 1 && traders.recyclerView.isShown }
        draw(controller.get(), "traders")
        // (the draw lays the list out afresh: a reload begun meanwhile empties it until it answers)
        settle { traders.recyclerView.childCount == 1 && traders.recyclerView.isShown }
        traders.recyclerView.getChildAt(0).performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is me.dravomex.negotiation.offer.TradeOfferListFragment }
        val offers = host.childFragmentManager.primaryNavigationFragment as me.dravomex.negotiation.offer.TradeOfferListFragment
        // shown, not only there: a second load (the replayed login state reloads the list) hides the rows while it runs
        settle { offers.recyclerView.childCount == 1 && offers.recyclerView.isShown }
        draw(controller.get(), "offers")
        settle { offers.recyclerView.childCount == 1 && offers.recyclerView.isShown }
        val shown = views(offers.recyclerView.getChildAt(0)).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertEquals(2, shown.count { it.startsWith("#25 ") || it.startsWith("#120 ") })

        controller.pause().stop().destroy()
    }
}
