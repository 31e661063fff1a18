/*
 * Runs the location settings screen end to end under Robolectric. It signs a user up against the
 * backend, grants fine location and turns on the GPS provider, then opens MainActivity and
 * navigates to the location settings destination. The screen's container first holds a
 * user-location fragment, whose primary button swaps in a location-getter fragment. A simulated
 * GPS fix then brings the user-location fragment back. The test reads the saved position back from
 * the backend and waits for the map camera to move there, using idleUntil at each step.
 */
package me.dravomex.settings.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import me.dravomex.design.PrimaryButton
import me.dravomex.geo.LocationGetterFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserLocationResponse
import me.dravomex.screen.BackendTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location settings screen (to_location_settings) takes the device's position and saves it at the backend. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingsScreenTest : BackendTest() {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs all queued main-looper work and then checks done, for up to 500 rounds with a 20 ms
     * sleep between them, so about ten seconds in all. On timeout it returns quietly, and the next
     * assertion or !! fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth-first: it returns this view if it is a PrimaryButton, otherwise the first
     * match among a ViewGroup's children in child order, and null for any other leaf.
     */
    private fun View.primaryButton(): PrimaryButton? = this as? PrimaryButton
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).primaryButton() } }

    @Test
    fun theUpdateButtonSavesTheDevicePosition() {
        val service = NetworkFactory.createTradeService()
        signUp("misty")
        // The permission and the enabled provider are set before the activity is built, so both
        // are in place before the screen asks for a position.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.to_location_settings)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is LocationSettingsFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as LocationSettingsFragment
        // This is a lambda rather than a value because the container's fragment is replaced during
        // the flow, so each call looks it up again.
        val shown = { screen.childFragmentManager.findFragmentById(R.id.vgContainer) }
        idleUntil { (shown() as? UserLocationFragment)?.view?.primaryButton() != null }
        shown()!!.requireView().primaryButton()!!.performClick()
        idleUntil { (shown() as? LocationGetterFragment)?.isResumed == true }

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.68; longitude = 139.69; accuracy = 12f; time = System.currentTimeMillis()
        })
        idleUntil { shown() is UserLocationFragment }

        // Reads back what the backend stored; the pair comparison checks both coordinates at once
        // against the simulated 35.68, 139.69.
        val saved = service.request(HttpMethod.Get, "user/live_location", UserLocationResponse.serializer(), null)
        assertEquals(35.68 to 139.69, saved.latitude to saved.longitude)
        // the map (the maps stand-in) becomes ready and its camera goes to the saved position
        val location = shown() as UserLocationFragment
        // The map can be null until it is ready, hence the safe calls; the wait ends once the
        // camera latitude is within 0.001 of 35.68.
        idleUntil { location.map?.cameraPosition?.target?.latitude?.let { Math.abs(it - 35.68) < 0.001 } == true }
        assertEquals(35.68, location.map!!.cameraPosition.target.latitude, 0.001)
        assertEquals(139.69, location.map!!.cameraPosition.target.longitude, 0.001)
        // Ends the activity's lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
