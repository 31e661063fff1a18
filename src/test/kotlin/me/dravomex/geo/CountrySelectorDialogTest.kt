/*
 * Opens the country picker dialog over a started app and waits for the backend's countries to fill
 * its list. It then taps the first row and checks that the country lands in the calling entry's
 * saved state and that the dialog closes.
 */
package me.dravomex.geo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.navigation6.ToCountrySelectorDirections
import me.dravomex.network.model.LocationItem
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country picker, opened by its nav action, lists the backend's countries and hands the tapped one back. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectorDialogTest : ScreenTest() {
    @Test
    fun theTappedCountryIsHandedBackUnderTheResultKey() {
        run.start()
        val host = run.host
        // The caller's entry is taken before navigating, since the result is written to that
        // entry's saved state handle.
        val caller = host.navController.currentBackStackEntry!!
        host.navController.navigate(ToCountrySelectorDirections(CountrySelectorViewModel.Mode.Default, "countrySelector"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<CountrySelectorDialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Polls up to 1000 times, 20 ms apart, until the first row is bound.
        repeat(1000) {
            if (list.findViewHolderForAdapterPosition(0) == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The first listed country is expected under the key that was passed when navigating.
        assertEquals("Germany", caller.savedStateHandle.get<LocationItem>("countrySelector")?.name)
        // The tap also closes the dialog, which returns to the caller's destination.
        assertEquals(caller.destination.id, host.navController.currentDestination?.id)
        run.stop()
    }
}
