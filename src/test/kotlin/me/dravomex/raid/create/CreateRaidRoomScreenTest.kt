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
import me.dravomex.pokemon.PokemonSelectorDialogFragment
import android.graphics.Bitmap
import android.graphics.Color
import com.facebook.FacebookSdk
import com.google.mlkit.common.sdkinternal.MlKitContext
import me.dravomex.raid.recognition.RaidRecognitionFragment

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
    /**
     * J7: the libraries that start themselves from their manifests (ML Kit, the Facebook SDK) are started; a screenshot
     * picked in the recognition step goes through ML Kit, which has no OCR library on this host, and the step ends on
     * the code's own failure route (the fallback answer asked for, then the retry screen), not in a hang.
     */
    @Test
    fun aPickedScreenshotEndsOnTheFailureRouteWithoutOcr() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("o@c.r", "pw", "ocr", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MlKitContext.getInstance())
        assertEquals(true, FacebookSdk.isInitialized())
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.to_create_raid_room)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as CreateBrideNorFragment
        screen.onLocationReceived(1.0, 2.0)
        shadowOf(Looper.getMainLooper()).idle()
        val step = screen.childFragmentManager.fragments.single() as RaidRecognitionFragment
        // the empty screen's title and message sit where show(image, title, message) puts them
        val empty = (step.requireView() as android.view.ViewGroup).getChildAt(3) as android.view.ViewGroup
        assertEquals("Raid recognition empty title", (empty.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals("Raid recognition empty message", (empty.getChildAt(2) as android.widget.TextView).text.toString())

        step.viewModel.onScreenshotPicked(Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) },
            System.currentTimeMillis())
        // the looper's clock moves on while waiting, as the recognition's own timers need
        repeat(500) { if (step.viewModel.loading.value != false) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }

        assertEquals(false, step.viewModel.loading.value)
        assertNotNull(server.lastRequestTo("raid_room/recognition_fallback"))
        assertEquals(CreateBrideNorViewModel.State.RAID_RECOGNISER, screen.viewModel.state.value)
        controller.pause().stop().destroy()
    }
    /**
     * J2 with the pickers' data (the Remote Config server values): a screenshot the recognition reads no Pokémon from
     * leaves "Pokemon not detected"; the picker lists the server's Pokémon, a misspelt search first finds none, the
     * right one finds the Pokémon, which has variants to pick from (Mewtwo's armored form).
     */
    @Test
    fun thePokemonIsPickedFromThePickerAfterAMisspeltSearch() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("p@i.ck", "pw", "picker", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.to_create_raid_room)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as CreateBrideNorFragment
        screen.onLocationReceived(1.0, 2.0)
        screen.onRecognitionResult(RecognitionResult.Success("Fountain", 30, null, null, null, 5, RaidType.DEX))
        waitFor { screen.viewModel.state.value == CreateBrideNorViewModel.State.ROOM_SETTINGS }
        shadowOf(Looper.getMainLooper()).idle()
        val settings = screen.childFragmentManager.fragments.single() as RoomSettingFragment
        assertNotNull(settings.viewModel.pokemonHint.value)

        settings.showPokemonPicker(settings.viewModel.pokemonSelection.selectedDefinitionId)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = androidx.lifecycle.ViewModelProvider(host.childFragmentManager.fragments.filterIsInstance<PokemonSelectorDialogFragment>()
            .single())[me.dravomex.pokemon.PokemonSelectorViewModel::class.java]
        waitFor { picker.filteredItems.value?.size == 6 }
        assertEquals(6, picker.filteredItems.value?.size)
        picker.searchQuery.value = "mewtow"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), picker.filteredItems.value)
        picker.searchQuery.value = "mewtwo"
        shadowOf(Looper.getMainLooper()).idle()
        picker.onItemSelected(picker.filteredItems.value!!.single())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.navigation_create_raid_room, host.navController.currentDestination?.id)
        assertEquals(150, settings.viewModel.pokemonSelection.selectedDefinitionId)
        assertEquals(true, settings.viewModel.pokemonSelection.hasVariants.value)
        controller.pause().stop().destroy()
    }
}
