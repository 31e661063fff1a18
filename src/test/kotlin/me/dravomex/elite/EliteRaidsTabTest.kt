package me.dravomex.elite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import eliteraid.UserEliteRaidListFragment
import me.dravomex.auth.AuthModule
import me.dravomex.elite.tab.EliteRaidsTabFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The elite raids tab (the bottom navigation's navigation_elite_raids_tab): its first page lists the trainer's gyms. */
@RunWith(RobolectricTestRunner::class)
class EliteRaidsTabTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabListsTheTrainersEliteRaidGyms() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@d.e", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        assertTrue(CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1", "Fountain Gym", "by the park")().isSuccess)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.navigation_elite_raids_tab)
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is EliteRaidsTabFragment }
        val tab = navHost.childFragmentManager.primaryNavigationFragment as EliteRaidsTabFragment

        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(listOf(R.string.myEliteRaidsTitle, R.string.exploreGymsTitle).map(controller.get()::getString),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        val list = tab.childFragmentManager.fragments.filterIsInstance<UserEliteRaidListFragment>().single()
        idleUntil { "Fountain Gym" in texts(list.recyclerView) }

        assertEquals(1, list.adapter.itemCount)
        assertTrue("Fountain Gym" in texts(list.recyclerView))
        controller.pause().stop().destroy()
    }

    // The list's "Report elite raid" button (ViewUserEliteRaidListBinding's create button) opens create elite raid.
    @Test
    fun theReportEliteRaidButtonOpensCreateEliteRaid() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@d.e", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.navigation_elite_raids_tab)
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is EliteRaidsTabFragment }
        val tab = navHost.childFragmentManager.primaryNavigationFragment as EliteRaidsTabFragment
        idleUntil { tab.childFragmentManager.fragments.any { it is UserEliteRaidListFragment } }
        val list = tab.childFragmentManager.fragments.filterIsInstance<UserEliteRaidListFragment>().single()
        val button = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ViewUserEliteRaidListBinding>(list.requireView())!!.createEliteRaidButton
        assertTrue(controller.get().getString(R.string.reportEliteRaid) in texts(button))

        // The tab opens on its explore page the first time; the trainer goes back to their list.
        tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 0
        idleUntil { list.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED }
        button.performClick()
        idleUntil { navHost.navController.currentDestination?.id == R.id.navigation_create_elite_raid }

        assertEquals(R.id.navigation_create_elite_raid, navHost.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
