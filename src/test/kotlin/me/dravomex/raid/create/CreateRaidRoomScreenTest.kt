package me.dravomex.raid.create

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GuestSettingsBinding
import app.raid.recognition.RecognitionResult
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.recognition.RaidType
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

/** The create-room screen, opened by its nav action, walks its steps and the guest step's button creates the room. */
@RunWith(RobolectricTestRunner::class)
class CreateRaidRoomScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun waitFor(check: () -> Boolean) {
        repeat(500) { if (!check()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun theGuestStepCreatesTheRoomAndOpensIt() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.to_create_raid_room)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as CreateBrideNorFragment

        screen.onLocationReceived(1.0, 2.0)
        screen.onRecognitionResult(RecognitionResult.Success("Fountain", 30, 150, null, null, 5, RaidType.DEX))
        waitFor { screen.viewModel.state.value == CreateBrideNorViewModel.State.ROOM_SETTINGS }
        screen.onSettingSelected(RoomSettingViewModel.Result(150, null, GymTeam.Valor, null, true))
        shadowOf(Looper.getMainLooper()).idle()
        val guests = screen.childFragmentManager.fragments.single() as GuestSettingsFragment
        waitFor { guests.viewModel.responseSubject.value is app.resource.Resource.ResourceLoaded }

        DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!.doneButton.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.navigation_raid_room }

        assertEquals(R.id.navigation_raid_room, host.navController.currentDestination?.id)
        assertNotNull(host.navController.currentBackStackEntry?.arguments?.getInt("brideNorId"))
        controller.pause().stop().destroy()
    }
}
