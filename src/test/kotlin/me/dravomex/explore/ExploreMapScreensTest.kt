package me.dravomex.explore

import android.os.Looper
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.clan.ClanModule
import me.dravomex.clan.CreateClanCall
import me.dravomex.clan.explore.ExploreClansFragment
import me.dravomex.elite.CreateGymCall
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.ClanLocation
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The two map screens, opened in the launcher activity: once the map is ready, and after each camera move, the screen
 * asks the backend for what lies in the visible region, and the preview cards list it.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreMapScreensTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun signUp(name: String) = AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post,
        "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@e.x", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId)

    private fun cards(view: View?, expected: Int): Int? {
        var count: Int? = null
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            count = view?.findViewById<RecyclerView>(R.id.rvPagerResult)?.adapter?.itemCount
            if (count == expected) return count
            Thread.sleep(20)
        }
        return count
    }

    @Test
    fun theExploreClansScreenListsTheClansOfTheVisibleRegion() {
        signUp("ash")
        CreateClanCall(ClanModule.clanManager.repository, "Spree Raiders", "raids at dusk", ClanLocation(52.5, 13.4, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)()
        CreateClanCall(ClanModule.clanManager.repository, "Isar Raiders", "raids at noon", ClanLocation(48.1, 11.6, 10.0), ClanLogo.default, ClanColor.Primary.hex, false)()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(ActionOnlyNavDirections(R.id.to_explore_clans))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as ExploreClansFragment

        // The map (the stand-in in stubs/) becomes ready showing the whole world: both clans are found.
        assertEquals(2, cards(screen.view, 2))
        assertNotNull(server.lastRequestTo("clan/search"))
        assertEquals(setOf("Spree Raiders", "Isar Raiders"), screen.viewModel.mapClans.value?.map { it.name }?.toSet())

        // A camera moved over Berlin (as a user's pan and zoom would) searches its visible region again.
        screen.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(52.5, 13.4), 9f))
        assertEquals(1, cards(screen.view, 1))
        assertEquals(listOf("Spree Raiders"), screen.viewModel.mapClans.value?.map { it.name })
        activity.pause().stop().destroy()
    }

    @Test
    fun theExploreGymsPageListsTheGymsOfTheVisibleRegion() {
        signUp("misty")
        CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1?ll=52.52,13.40", "Fountain Gym", "by the park")()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The page as the elite raids tab's pager shows it: in the activity. Its map (the stand-in) becomes ready and searches.
        val screen = ExploreEliteRaidGymsFragment()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, cards(screen.view, 1))
        assertNotNull(server.lastRequestTo("elite_raids/gym/search"))
        activity.pause().stop().destroy()
    }
}
