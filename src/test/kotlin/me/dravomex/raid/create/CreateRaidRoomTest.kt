/*
 * Tests the create-room view model directly, with Reaktive's main and computation schedulers
 * replaced by the trampoline so work runs on the calling thread. Each view model is given the
 * location, recognised raid, room settings and guest settings the creation steps would collect. It
 * is bound to a resumed owner whose view records shown dialogs and the created room id. Within the
 * create test, the refused express attempt runs before the free one, and both share the recorded
 * state. A second test checks that the extreme weather icon's text names it.
 */
package me.dravomex.raid.create

import app.navigation2.getIconForWeather
import me.dravomex.network.model.Weather
import org.junit.Assert.assertTrue
import me.dravomex.screen.ServiceStackBase
import alert.support.DialogDefinition
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.raid.recognition.RecognitionResult
import app.resource.Resource
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidManager
import me.dravomex.raid.RaidRepository
import me.dravomex.raid.recognition.RaidType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateRaidRoomTest : ServiceStackBase() {
    /**
     * The same service and store back both the creation and the active rooms list read afterwards.
     */
    private val manager = RaidManager(RaidRepository(service, requests), requests, store)

    private var created: Int? = null
    /**
     * Both fields are filled by the bound view; dialogs from every view model built in a test add
     * up here.
     */
    private val shownDialogs = mutableListOf<DialogDefinition>()
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).also { it.currentState = Lifecycle.State.RESUMED }
    }

    /**
     * The trampoline runs scheduled work at once on the calling thread, so results are in place
     * when createBrideNor returns; overrideSchedulers() with no arguments puts the defaults back
     * after each test.
     */
    @Before fun runInline() = overrideSchedulers(main = { trampolineScheduler }, computation = { trampolineScheduler })

    @After fun stop() = overrideSchedulers()

    private fun viewModel(express: Boolean) = CreateBrideNorViewModel(RaidAnalytics(analytics), manager, CaptchaAnalytics(analytics),
        ErrorReporter(), MetadataModule.createTextHelper(), CouponAnalytics(analytics), LogDispatcher()).apply {
        latitude = 1.0
        longitude = 2.0
        recognisedRaid = RecognitionResult.Success("Fountain", 30, 150, null, null, 5, RaidType.DEX)
        roomSettingResult = RoomSettingViewModel.Result(150, null, GymTeam.Valor, null, true)
        // express is the only setting that differs between the two view models built in the create
        // test.
        guestSettingsResult = GuestSettingsViewModel.Result(5, express, 5, false, false, null, null, null, null, null, null, null, null,
            null, null, emptyList(), null)
        events.bind(owner, object : CreateBrideNorViewModel.View2 {
            override fun finish() {}
            override fun showCaptcha(siteKey: String) {}
            override fun openLocationSettings() {}
            override fun showDialog(dialog: DialogDefinition) { shownDialogs += dialog }
            override fun openShop() {}
            override fun onBrideNorCreated(roomId: Int, areEarlyJoinsAllowed: Boolean) { created = roomId }
        })
    }

    @Test
    fun aHostCreatesARoomFromTheSettingsStepsAndItIsListed() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }

        // a new host has no coins: the paid express room is refused and the guest step comes back with a dialog
        val paid = viewModel(express = true)
        paid.createBrideNor(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CreateBrideNorViewModel.State.GUEST_SETTINGS, paid.state.value)
        // Exactly one dialog: the refusal of the paid room.
        assertEquals(1, shownDialogs.size)

        viewModel(express = false).createBrideNor(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(created)
        manager.refreshActiveRaidRooms()
        val listed = (manager.activeRoomsState.value as Resource.ResourceLoaded).value.raidRooms.orEmpty()
        // Listing only the free room's id shows the refused express attempt created no room; the
        // cast fails if the list is not loaded.
        assertEquals(listOf(created), listed.map { it.roomId })
        assertEquals(true, listed.single().isJoined)
    }

    @Test
    fun theWeatherPickNamesExtremeWeather() {
        // ignoreCase lets the check pass whatever capitalisation the icon's text uses.
        assertTrue(getIconForWeather(Weather.Extreme).toString(context).contains("extreme", ignoreCase = true))
    }
}
