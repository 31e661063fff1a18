package me.dravomex.clan

import androidx.databinding.DataBindingUtil
import app.databinding.ClanLocationBinding
import app.databinding.CreateClanDetailsFragmentBinding
import me.dravomex.clan.create.CreateClanDetailsFragment
import me.dravomex.clan.create.CreateClanFragment
import me.dravomex.clan.create.CreateClanLocationFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Create clan (CreateClanFragment, to_create_clan): the location step on its map, then the details step, then the new clan. */
@RunWith(RobolectricTestRunner::class)
class CreateClanScreenTest : ScreenTest() {
    // with the location allowed, the new clan is placed where the trainer stands, not at the default region
    @Test
    fun aTrainerCreatesAClanThroughItsLocationAndDetailsSteps() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_create_clan)
        run.await { (run.host.childFragmentManager.primaryNavigationFragment as? CreateClanFragment)?.childFragmentManager?.fragments?.any { it is CreateClanLocationFragment } == true }
        val flow = run.host.childFragmentManager.primaryNavigationFragment as CreateClanFragment
        val location = flow.childFragmentManager.fragments.filterIsInstance<CreateClanLocationFragment>().single()
        // the map (the stand-in) becomes ready and is kept
        run.await { location.map != null }
        assertNotNull(location.map)
        // and draws the clan's area at the region the screen opens on
        assertTrue(run.await { location.circle != null })
        // a fix in Munich from the device's GPS
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 48.137
            longitude = 11.575
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
        run.idle()

        DataBindingUtil.getBinding<ClanLocationBinding>(location.requireView())!!.confirmButton.performClick()
        run.await { flow.childFragmentManager.fragments.any { it is CreateClanDetailsFragment } }
        val details = flow.childFragmentManager.fragments.filterIsInstance<CreateClanDetailsFragment>().single()
        val form = DataBindingUtil.getBinding<CreateClanDetailsFragmentBinding>(details.requireView())!!
        form.nameInput.setText("Spree Raiders")
        run.idle()
        form.mboundView10.performClick()
        run.await { run.host.navController.currentDestination?.id == R.id.navigation_clan_info }

        assertEquals(R.id.navigation_clan_info, run.host.navController.currentDestination?.id)
        val created = server.lastRequestTo("clan/create")!!.body
        assertEquals(true, "Spree Raiders" in created && "48.137" in created && "11.575" in created)
        // the create steps are off the back stack: back from the new clan leaves them behind
        assertEquals(R.id.navigation_active_raids, run.host.navController.previousBackStackEntry?.destination?.id)
        run.stop()
    }
}
