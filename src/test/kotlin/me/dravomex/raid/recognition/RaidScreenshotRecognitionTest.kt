package me.dravomex.raid.recognition

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActiveRaidsTabBinding3
import app.databinding.GuestSettingsBinding
import app.databinding.RoomSettingBinding
import me.dravomex.design.PrimaryButton
import me.dravomex.geo.LocationGetterFragment
import me.dravomex.profile.verify.FrameworkImageDecoding
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.raid.create.CreateBrideNorFragment
import me.dravomex.raid.create.GuestSettingsFragment
import me.dravomex.raid.create.RoomSettingFragment
import me.dravomex.screen.Gallery
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start: the first tab's create button, the location, a raid screenshot picked in the recognition step and
 * read on the device (ML Kit's text recognition over Tesseract), the room settings with the boss it read, the guest
 * settings; the room the first tab lists has the gym, boss and timer of the screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [FrameworkImageDecoding::class])
class RaidScreenshotRecognitionTest : ScreenTest(fresh = true) {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = application.getSystemService(LocationManager::class.java)

    /**
     * A hatched raid as the game shows it and the recogniser reads it (`RecognitionResultProcessor`): the gym's name at
     * the top (below the status bar's 100 px), the boss's name under it in the upper part, the time left (h:mm:ss) in the
     * lower half; white text on the scene, as the game draws it.
     */
    private fun drawScreenshot() = Gallery.screenshot(1080, 1920, Color.rgb(46, 104, 140)) {
        val text = Paint().apply { color = Color.WHITE; isAntiAlias = true; typeface = Typeface.DEFAULT_BOLD }
        drawText("Old Fountain", 120f, 260f, text.apply { textSize = 64f })
        drawText("Mewtwo", 360f, 470f, text.apply { textSize = 80f })
        drawText("0:44:10", 760f, 1500f, text.apply { textSize = 56f })
    }

    private fun tab() = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single()

    private fun list(): RecyclerView = tab().childFragmentManager.fragments.filterIsInstance<ActiveRaidsFragment>().single()
        .requireView().rootView.findViewById<RecyclerView>(R.id.recyclerView)!!

    private val step = { (run.screen as CreateBrideNorFragment).childFragmentManager.findFragmentById(R.id.vgContainer) }

    /** From the first tab's create button through the location to the recognition step, where the [screenshot] is picked. */
    private fun pickInTheRecognitionStep(screenshot: () -> Uri) {
        me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null)
        run.signUp("misty")
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start()

        // the first tab's create button; the create room alert is agreed to
        DataBindingUtil.getBinding<ActiveRaidsTabBinding3>(tab().requireView())!!.secondaryButton.performClick()
        run.idle()
        run.agree()
        assertTrue(run.await { (step() as? LocationGetterFragment)?.isResumed == true })
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.86; longitude = 2.35; accuracy = 10f; time = System.currentTimeMillis()
        })

        // the recognition step: the pick button opens the gallery and the screenshot picked is read
        assertTrue(run.await { (step() as? RaidRecognitionFragment)?.isResumed == true })
        val recognition = step() as RaidRecognitionFragment
        DataBindingUtil.getBinding<app.databinding.RaidRecognitionBinding2>(recognition.requireView())!!.mboundView4!!.primaryButton.performClick()
        run.idle()
        Gallery.pick(run, screenshot())
    }

    @Test
    fun aRoomIsCreatedFromTheBossTimerAndGymReadOffTheScreenshot() {
        pickInTheRecognitionStep(::drawScreenshot)
        assertTrue(run.await { server.lastRequestTo("raid_room/recognition_fallback") != null })

        // room settings open with the boss read off the screenshot
        assertTrue(run.await { (step() as? RoomSettingFragment)?.view?.isShown == true })
        val settings = step() as RoomSettingFragment
        assertTrue(run.await { settings.viewModel.pokemonSelection.definitionName.value != null })
        run.draw("recognised-room-settings")
        assertEquals("Mewtwo", settings.viewModel.pokemonSelection.definitionName.value)
        assertTrue("Mewtwo" in run.shownTexts(settings.requireView()))
        DataBindingUtil.getBinding<RoomSettingBinding>(settings.requireView())!!.btnNext.allViews().filterIsInstance<PrimaryButton>().first().performClick()

        // guest settings, then the room is created
        assertTrue(run.await { (step() as? GuestSettingsFragment)?.viewModel?.responseSubject?.value is app.resource.Resource.ResourceLoaded })
        val guests = step() as GuestSettingsFragment
        run.idle()
        DataBindingUtil.getBinding<GuestSettingsBinding>(guests.requireView())!!.doneButton.performClick()
        run.idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.allViews()
            ?.firstNotNullOfOrNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.SubscriptionIntroDialogBinding }
            ?.primaryButton?.performClick()
        run.idle()
        run.agree()
        assertTrue(run.await { run.host.navController.currentDestination?.id == R.id.navigation_raid_room })
        // what the screenshot says, not the fallback: the gym, the boss (Mewtwo, dex 150, as detected) and 44 minutes left
        val created = server.lastRequestTo("raid_room/create")!!.body
        assertTrue(created, created.contains("\"gym_name\":\"Old Fountain\""))
        assertTrue(created, created.contains("\"detected_dex\":150"))
        assertTrue(created, created.contains("\"remaining_minutes\":44"))

        // the first tab lists the room
        repeat(3) { if (run.host.navController.currentDestination?.id != R.id.navigation_active_raids) run.activity.onBackPressedDispatcher.onBackPressed(); run.idle() }
        assertTrue(run.await { list().adapter?.itemCount == 1 && list().childCount == 1 })
        run.draw("recognised-room-listed")
        assertTrue(list().getChildAt(0).height > 0)
        val row = run.shownTexts(list().getChildAt(0))
        assertTrue(row.toString(), "Old Fountain" in row && row.any { it.endsWith("Mewtwo") })
        run.stop()
    }

    /**
     * A raid egg as the recogniser reads it: the gym's name just below the status bar, the time until it hatches right under
     * it, in the upper half (so the tier is read off the icons below the timer, in the top 230 rows), five tier icons.
     */
    private fun drawEggScreenshot() = Gallery.screenshot(1080, 1920) {
        val ink = Paint().apply { color = Color.BLACK; isAntiAlias = true; typeface = Typeface.DEFAULT_BOLD }
        drawText("Old Fountain", 60f, 124f, ink.apply { textSize = 22f })
        drawText("0:44:10", 60f, 158f, ink.apply { textSize = 22f })
        repeat(5) { drawCircle(300f + it * 60f, 200f, 12f, ink) }
    }

    @Test
    fun anEggScreenshotOpensTheRoomSettings() {
        pickInTheRecognitionStep(::drawEggScreenshot)
        // the timer is in the upper half: the egg route, not the failure screen
        assertTrue(run.await { step() is RoomSettingFragment })
        run.draw("recognised-egg")
        run.stop()
    }

    @Test
    fun aScreenshotWithNoTimeTakenLeavesTheStepOnItsPickButtonWhichAsksTheGalleryTheOtherWay() {
        pickInTheRecognitionStep { Gallery.screenshot(540, 960, timestamped = false) }
        // not the failure screen: the step's empty screen with its pick button, which next opens the gallery's pick action
        val empty = DataBindingUtil.getBinding<app.databinding.RaidRecognitionBinding2>(step()!!.requireView())!!.mboundView4!!
        assertEquals("Raid recognition empty title", empty.titleText.text.toString())
        empty.primaryButton.performClick()
        run.idle()
        val chooser = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        run.stop()
    }
}
