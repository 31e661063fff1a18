package me.dravomex.explore

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.clan.ClanModule
import me.dravomex.clan.CreateClanCall
import me.dravomex.clan.create.CreateClanFragment
import me.dravomex.clan.create.CreateClanLocationFragment
import me.dravomex.clan.explore.ExploreClansFragment
import me.dravomex.clan.list.UserClanListFragment
import me.dravomex.design.PrimaryButton
import me.dravomex.elite.CreateGymCall
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.create.CreateEliteRaidFragment
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment
import me.dravomex.elite.tab.EliteRaidsTabFragment
import me.dravomex.network.model.ClanLocation
import me.dravomex.screen.ScreenTest
import me.dravomex.settings.SettingsFragment
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The two map screens, reached as a user reaches them from the launcher activity (the bottom navigation's settings tab,
 * then its "your clans" or "elite raids" row): once the map is ready, and after each camera move, the screen asks the
 * backend for what lies in the visible region, and the preview cards list it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ExploreMapScreensTest : ScreenTest(fresh = true) {
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The preview cards the map screen shows, laid out with a size (a 0 px list shows nothing). */
    private fun cards(view: View?): Int? = view?.findViewById<RecyclerView>(R.id.rvPagerResult)?.takeIf { it.isShown && it.height > 0 }?.adapter?.itemCount

    /** The user taps the bottom navigation's settings item, then the settings row [row] of its list. */
    private fun openFromSettings(row: (SettingsFragment) -> View) {
        run.activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.findViewById<View>(R.id.navigation_settings)!!.performClick()
        assertTrue(run.await { (run.screen as? SettingsFragment)?.let { row(it).isShown } == true })
        row(run.screen as SettingsFragment).performClick()
    }

    @Test
    fun theExploreClansScreenListsTheClansOfTheVisibleRegion() {
        run.signUp("ash")
        CreateClanCall(ClanModule.clanManager.repository, "Spree Raiders", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)()
        CreateClanCall(ClanModule.clanManager.repository, "Isar Raiders", "raids at noon", ClanLocation(48.1, 11.6, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)()
        run.start()
        // settings → "your clans" → the clan list's explore header button
        openFromSettings { it.contentBinding.thirdRow.root }
        val listed = run.await { (run.screen as? UserClanListFragment)?.view?.all()?.any { it is PrimaryButton && it.isShown } == true }
        run.draw("user_clan_list")
        assertTrue("${run.screen} ${run.shownTexts()}", listed)
        run.screen.requireView().all().filterIsInstance<PrimaryButton>().first { it.isShown }.performClick()
        assertTrue(run.await { run.screen is ExploreClansFragment })
        val screen = run.screen as ExploreClansFragment

        // The map (the stand-in in stubs/) becomes ready showing the whole world: both clans are found.
        assertTrue(run.await { cards(screen.view) == 2 })
        run.draw("explore_clans")
        assertNotNull(server.lastRequestTo("clan/search"))
        assertEquals(setOf("Spree Raiders", "Isar Raiders"), screen.viewModel.mapClans.value?.map { it.name }?.toSet())

        // A camera moved over Berlin (as a user's pan and zoom would) searches its visible region again.
        screen.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(52.5, 13.4), 9f))
        assertTrue(run.await { cards(screen.view) == 1 })
        assertEquals(listOf("Spree Raiders"), screen.viewModel.mapClans.value?.map { it.name })

        // back on the clan list, the joined clans header's create button opens create clan on its location map
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.await { run.screen is UserClanListFragment })
        val create = run.activity.getString(R.string.createClanButton).substringBefore(" %")
        assertTrue(run.await { run.shownTexts().any { it.contains(create) } })
        run.screen.requireView().all().first { v -> v.isShown && v.hasOnClickListeners() && v.all().any { (it as? android.widget.TextView)?.text?.contains(create) == true } }.performClick()
        assertTrue(run.await { (run.screen as? CreateClanFragment)?.childFragmentManager?.fragments?.filterIsInstance<CreateClanLocationFragment>()?.singleOrNull()?.map != null })
        run.draw("create_clan")
        run.stop()
    }

    @Test
    fun theExploreGymsPageListsTheGymsOfTheVisibleRegion() {
        run.signUp("misty")
        CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1?ll=52.52,13.40", "Fountain Gym", "by the park")()
        run.start()
        // settings → "elite raids" → the tab's pager; the user picks its "explore gyms" tab
        openFromSettings { it.contentBinding.fifthRow.root }
        assertTrue(run.await { run.screen is EliteRaidsTabFragment })
        val tab = run.screen as EliteRaidsTabFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)!!
        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        assertTrue(run.await { tabs.tabCount == 2 && tab.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED })
        assertEquals(listOf(R.string.myEliteRaidsTitle, R.string.exploreGymsTitle).map(run.activity::getString), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(0)!!.view.performClick()
        run.idle()
        tabs.getTabAt(1)!!.view.performClick()
        assertTrue(run.await { pager.currentItem == 1 })
        val page = tab.childFragmentManager.fragments.filterIsInstance<ExploreEliteRaidGymsFragment>().single()

        assertTrue(run.await { cards(page.view) == 1 })
        run.draw("explore_gyms")
        assertNotNull(server.lastRequestTo("elite_raids/gym/search"))

        // the "my elite raids" tab's "Report elite raid" button opens create elite raid
        tabs.getTabAt(0)!!.view.performClick()
        assertTrue(run.await { pager.currentItem == 0 })
        val report = run.activity.getString(R.string.reportEliteRaid)
        assertTrue(run.await { run.shownTexts(pager).any { it.contains(report) } })
        run.draw("my_elite_raids")
        pager.all().first { v -> v.isShown && v.hasOnClickListeners() && v.all().any { (it as? android.widget.TextView)?.text?.contains(report) == true } }.performClick()
        assertTrue(run.await { run.screen is CreateEliteRaidFragment })
        run.draw("create_elite_raid")
        run.stop()
    }

    // a clan searched by name in the search bar is listed; a later search that fails leaves none of the earlier results
    @Test
    fun aSearchByNameListsItsClanAndAFailedSearchLeavesNoStaleResults() {
        run.signUp("ash")
        CreateClanCall(ClanModule.clanManager.repository, "Spree Raiders", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)()
        run.start()
        openFromSettings { it.contentBinding.thirdRow.root }
        assertTrue(run.await { (run.screen as? UserClanListFragment)?.view?.all()?.any { it is PrimaryButton && it.isShown } == true })
        run.screen.requireView().all().filterIsInstance<PrimaryButton>().first { it.isShown }.performClick()
        assertTrue(run.await { run.screen is ExploreClansFragment })
        val screen = run.screen as ExploreClansFragment
        assertTrue(run.await { cards(screen.view) == 1 })

        val input = run.activity.supportActionBar!!.customView.all().filterIsInstance<android.widget.EditText>().single()
        val found = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ExploreClansBinding>(screen.requireView())!!.featuredList
        input.setText("Spree")
        assertTrue(run.await { found.adapter?.itemCount == 1 })
        // the backend becomes unreachable, and the trainer searches another name
        server.stop()
        input.setText("Isar")
        assertTrue(run.await { found.adapter?.itemCount == 0 })
        run.stop()
    }
}
