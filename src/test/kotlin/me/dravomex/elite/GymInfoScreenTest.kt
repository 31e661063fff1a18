/*
 * Opens the gym info screen as a trainer who did not create the gym. misty creates it with a link
 * carrying coordinates, then ash signs up and opens it through the to_gym_info action with the
 * gym's id as argument. The header (name, join button, directions) and the member rows all sit in
 * one recycler view, so every lookup searches inside that list. The last step checks that the
 * directions action starts an activity whose data is a navigation URI built from the link's
 * coordinates.
 */
package me.dravomex.elite

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.design.PrimaryButton
import me.dravomex.elite.info.TorbeTecFragment
import me.pokemate.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The gym info screen (TorbeTecFragment, to_gym_info): the gym's header with its join button, then its members. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GymInfoScreenTest : ScreenTest() {
    /**
     * Collects the text of each TextView under `view`; names are matched as whole strings.
     */
    private fun texts(view: View) = view.allViews().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theGymInfoShowsItsHeaderJoinButtonAndMembers() {
        // misty signs up first and creates the gym, so she is the member the list must show.
        run.signUp("misty")
        // (a gym's link that carries its place: the gym is at 35.68, 139.69)
        val gym = CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1?ll=35.68,139.69", "Fountain Gym", "by the park")().gymId!!
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_gym_info, bundleOf("gymId" to gym))
        run.await { run.host.childFragmentManager.primaryNavigationFragment is TorbeTecFragment }
        val screen = run.host.childFragmentManager.primaryNavigationFragment as TorbeTecFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The test waits for the member's name, and all checks below run only after that row is
        // bound.
        run.await { "misty" in texts(list) }

        // A list laid out at 0 px would show nothing even with rows in its adapter.
        assertTrue(list.height > 0)
        assertTrue("Fountain Gym" in texts(list))
        assertTrue("misty" in texts(list))
        // The first PrimaryButton found in the list is taken as the header's join button.
        val join = list.allViews().filterIsInstance<PrimaryButton>().first()
        assertTrue(join.isShown && join.height > 0)

        // the header's directions action navigates to the gym's place
        val directions = list.findViewById<TextView>(R.id.tvGymDirections)!!
        assertTrue(directions.isShown && directions.height > 0)
        run.draw("gym-info")
        directions.performClick()
        run.idle()
        // `nextStartedActivity` gives the intent the click started, or null if none; the assertion
        // message prints it on failure.
        val started = org.robolectric.Shadows.shadowOf(run.activity).nextStartedActivity
        // Worked example: the link `?ll=35.68,139.69` becomes `google.navigation:q=35.68,139.69`,
        // keeping latitude before longitude.
        assertTrue("$started", started?.data?.toString() == "google.navigation:q=35.68,139.69")
        run.stop()
    }
}
