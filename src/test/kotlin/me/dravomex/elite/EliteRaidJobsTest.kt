package me.dravomex.elite

import android.os.Looper
import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CreateEliteRaidBindingImpl
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.elite.create.CreateEliteRaidFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView

/** The create screen (CreateEliteRaidFragment), opened the way the explore map's publish button does (to_create_elite_raid). */
@RunWith(RobolectricTestRunner::class)
class EliteRaidJobsTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aTrainerCreatesAnEliteRaidGymFromItsLinkAndLandsOnItsPage() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@d.e", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.to_create_elite_raid)
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is CreateEliteRaidFragment }
        val screen = navHost.childFragmentManager.primaryNavigationFragment as CreateEliteRaidFragment

        // the first visit shows the how-to video; closing the dialog stops it (DismissHandler)
        val howTo = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<VideoView>(R.id.vvVideo) != null }
        howTo.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowVideoView.STOP, shadowOf(howTo.findViewById<VideoView>(R.id.vvVideo)).currentVideoState)

        val binding = DataBindingUtil.getBinding<CreateEliteRaidBindingImpl>(screen.requireView())!!
        binding.descriptionInput.setText("https://gyms.example/g/fountain?ll=52.52,13.40")
        idleUntil { screen.viewModel.gymFound.value == true }
        binding.nameInput.setText("Fountain Gym")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.mboundView12.isEnabled)

        binding.mboundView12.performClick()
        idleUntil { navHost.navController.currentDestination?.id == R.id.navigation_gym_info }

        assertEquals(R.id.navigation_gym_info, navHost.navController.currentDestination?.id)
        val gymId = navHost.navController.currentBackStackEntry?.arguments?.getString("gymId")
        val mine = GetUserEliteRaidGymListCall(EliteRaidModule.provideEliteRaidManager().repository)().eliteRaidGymList.orEmpty()
        assertEquals(listOf(gymId), mine.map { it.id })
        controller.pause().stop().destroy()
    }
}
