/*
 * Drives the elite raids tab through the screen harness `run` in Robolectric. A signed-up trainer
 * navigates to the tab, optionally after a gym was created through the repository, and the tests
 * inspect its pager and its list page. Both tests follow one order: signUp, any backend setup,
 * start, navigate, wait for the tab fragment, then assert and stop. The list's rows are bound only
 * after a load, so checks wait with `run.await` instead of reading the views at once.
 */
package me.dravomex.elite

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import eliteraid.UserEliteRaidListFragment
import me.dravomex.elite.tab.EliteRaidsTabFragment
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The elite raids tab (the bottom navigation's navigation_elite_raids_tab): its first page lists the trainer's gyms. */
@RunWith(RobolectricTestRunner::class)
class EliteRaidsTabTest : ScreenTest() {
    /**
     * Gathers the text of every TextView that `allViews` yields for `view`; tests match whole
     * strings against this list, so a label with extra text around a name would not count as a
     * match.
     */
    private fun texts(view: View) = view.allViews().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theTabListsTheTrainersEliteRaidGyms() {
        // Account and gym exist before `run.start`, so the list's first load already has the gym.
        run.signUp("ash")
        // Asserting `isSuccess` makes a failed setup fail here instead of later as a missing row.
        assertTrue(CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1", "Fountain Gym", "by the park")().isSuccess)
        run.start()
        run.navigate(R.id.navigation_elite_raids_tab)
        // Navigation completes on a later loop pass, so the cast on the next line is only safe
        // once this wait holds.
        run.await { run.host.childFragmentManager.primaryNavigationFragment is EliteRaidsTabFragment }
        val tab = run.host.childFragmentManager.primaryNavigationFragment as EliteRaidsTabFragment

        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // Titles are compared in order: page 0 is "my elite raids" and page 1 is "explore gyms".
        assertEquals(listOf(R.string.myEliteRaidsTitle, R.string.exploreGymsTitle).map(run.activity::getString),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // `single()` fails if the pager has created no list page or more than one.
        val list = tab.childFragmentManager.fragments.filterIsInstance<UserEliteRaidListFragment>().single()
        run.await { "Fountain Gym" in texts(list.recyclerView) }

        // One item means the adapter holds the created gym and nothing else, such as a header row.
        assertEquals(1, list.adapter.itemCount)
        assertTrue("Fountain Gym" in texts(list.recyclerView))
        run.stop()
    }

    // The list's "Report elite raid" button (ViewUserEliteRaidListBinding's create button) opens create elite raid.
    @Test
    fun theReportEliteRaidButtonOpensCreateEliteRaid() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.navigation_elite_raids_tab)
        run.await { run.host.childFragmentManager.primaryNavigationFragment is EliteRaidsTabFragment }
        val tab = run.host.childFragmentManager.primaryNavigationFragment as EliteRaidsTabFragment
        // The pager adds its page fragments after the tab itself, so the test waits for the list
        // page to exist before `single()`.
        run.await { tab.childFragmentManager.fragments.any { it is UserEliteRaidListFragment } }
        val list = tab.childFragmentManager.fragments.filterIsInstance<UserEliteRaidListFragment>().single()
        // `!!` fails if the list's root view was not inflated through data binding.
        val button = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ViewUserEliteRaidListBinding>(list.requireView())!!.createEliteRaidButton
        assertTrue(run.activity.getString(R.string.reportEliteRaid) in texts(button))

        // The tab opens on its explore page the first time; the trainer goes back to their list.
        tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 0
        // The click is made only once the list page, now the current page, is resumed.
        run.await { list.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED }
        button.performClick()
        // The destination changes asynchronously, so the test waits before the final assertion.
        run.await { run.host.navController.currentDestination?.id == R.id.navigation_create_elite_raid }

        assertEquals(R.id.navigation_create_elite_raid, run.host.navController.currentDestination?.id)
        run.stop()
    }
}
