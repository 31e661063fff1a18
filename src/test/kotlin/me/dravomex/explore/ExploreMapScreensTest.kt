package me.dravomex.explore

import android.os.Looper
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.MapEventListener
import backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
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
import java.lang.reflect.Proxy

/**
 * The two map screens, opened in the launcher activity: a camera move over the map (the listener the map gets once
 * ready) asks the backend for what lies in the visible region, and the preview cards list it.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreMapScreensTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun signUp(name: String) = AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post,
        "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@e.x", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId)

    // A map whose camera shows the area around Berlin; nothing is drawn.
    private fun mapOverBerlin(): GoogleMap {
        val region = VisibleRegion(LatLng(52.0, 13.0), LatLng(52.0, 14.0), LatLng(53.0, 13.0), LatLng(53.0, 14.0),
            LatLngBounds(LatLng(52.0, 13.0), LatLng(53.0, 14.0)))
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProjectionDelegate::class.java)) { _, method, _ ->
            if (method.name == "getVisibleRegion") region else null } as IProjectionDelegate
        return GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
            if (method.name == "getProjection") projection else null } as IGoogleMapDelegate)
    }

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

        MapEventListener(screen, mapOverBerlin()).onCameraMove()

        assertEquals(1, cards(screen.view, 1))
        assertNotNull(server.lastRequestTo("clan/search"))
        assertEquals(listOf("Spree Raiders"), screen.viewModel.mapClans.value?.map { it.name })
        activity.pause().stop().destroy()
    }

    @Test
    fun theExploreGymsPageListsTheGymsOfTheVisibleRegion() {
        signUp("misty")
        CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1", "Fountain Gym", "by the park")()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The page as the elite raids tab's pager shows it (that tab is not in the build yet): in the activity.
        val screen = ExploreEliteRaidGymsFragment()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        MapEventListener(screen, mapOverBerlin()).onCameraMove()

        assertEquals(1, cards(screen.view, 1))
        assertNotNull(server.lastRequestTo("elite_raids/gym/search"))
        activity.pause().stop().destroy()
    }
}
