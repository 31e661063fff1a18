package me.dravomex.clan

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ClanLocationBinding
import app.databinding.CreateClanDetailsFragmentBinding
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.clan.create.CreateClanDetailsFragment
import me.dravomex.clan.create.CreateClanFragment
import me.dravomex.clan.create.CreateClanLocationFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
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

/** Create clan (CreateClanFragment, to_create_clan): the location step on its map, then the details step, then the new clan. */
@RunWith(RobolectricTestRunner::class)
class CreateClanScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aTrainerCreatesAClanThroughItsLocationAndDetailsSteps() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@d.e", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.to_create_clan)
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? CreateClanFragment)?.childFragmentManager?.fragments?.any { it is CreateClanLocationFragment } == true }
        val flow = navHost.childFragmentManager.primaryNavigationFragment as CreateClanFragment
        val location = flow.childFragmentManager.fragments.filterIsInstance<CreateClanLocationFragment>().single()
        // the map (the stand-in) becomes ready and is kept
        idleUntil { location.map != null }
        assertNotNull(location.map)

        DataBindingUtil.getBinding<ClanLocationBinding>(location.requireView())!!.confirmButton.performClick()
        idleUntil { flow.childFragmentManager.fragments.any { it is CreateClanDetailsFragment } }
        val details = flow.childFragmentManager.fragments.filterIsInstance<CreateClanDetailsFragment>().single()
        val form = DataBindingUtil.getBinding<CreateClanDetailsFragmentBinding>(details.requireView())!!
        form.nameInput.setText("Spree Raiders")
        shadowOf(Looper.getMainLooper()).idle()
        form.mboundView10.performClick()
        idleUntil { navHost.navController.currentDestination?.id == R.id.navigation_clan_info }

        assertEquals(R.id.navigation_clan_info, navHost.navController.currentDestination?.id)
        val created = server.lastRequestTo("clan/create")!!.body
        assertEquals(true, "Spree Raiders" in created)
        controller.pause().stop().destroy()
    }
}
