/*
 * Starts the app through the screen runner as a newly signed-up trainer, opens the create screen
 * by its navigation action, and walks the form from the how-to video to a created gym. The gym is
 * made from a pasted link and a name. The test then checks the destination, the new gym's id in
 * the user's gym list, and what remains on the back stack.
 */
package me.dravomex.elite

import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import app.databinding.CreateEliteRaidBindingImpl
import me.dravomex.elite.create.CreateEliteRaidFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView

/** The create screen (CreateEliteRaidFragment), opened the way the explore map's publish button does (to_create_elite_raid). */
@RunWith(RobolectricTestRunner::class)
class CreateEliteRaidScreenTest : ScreenTest() {
    @Test
    fun aTrainerCreatesAnEliteRaidGymFromItsLinkAndLandsOnItsPage() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_create_elite_raid)
        run.await { run.host.childFragmentManager.primaryNavigationFragment is CreateEliteRaidFragment }
        val screen = run.host.childFragmentManager.primaryNavigationFragment as CreateEliteRaidFragment

        // the first visit shows the how-to video; closing the dialog stops it (DismissHandler)
        val howTo = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<VideoView>(R.id.vvVideo) != null }
        // single() has already failed the test unless exactly one showing dialog holds the how-to
        // video view; dismissing it should stop playback.
        howTo.dismiss()
        run.idle()
        // Robolectric's shadow reports the video's playback state, which must be stopped after the
        // dismissal.
        assertEquals(ShadowVideoView.STOP, shadowOf(howTo.findViewById<VideoView>(R.id.vvVideo)).currentVideoState)

        val binding = DataBindingUtil.getBinding<CreateEliteRaidBindingImpl>(screen.requireView())!!
        binding.descriptionInput.setText("https://gyms.example/g/fountain?ll=52.52,13.40")
        // Waits for the view model to report a gym found for the pasted link before the name is
        // filled in.
        run.await { screen.viewModel.gymFound.value == true }
        binding.nameInput.setText("Fountain Gym")
        run.idle()
        assertTrue(binding.mboundView12.isEnabled)

        binding.mboundView12.performClick()
        run.await { run.host.navController.currentDestination?.id == R.id.navigation_gym_info }

        assertEquals(R.id.navigation_gym_info, run.host.navController.currentDestination?.id)
        // The new gym's id is read from the gym page's navigation arguments and compared with the
        // only gym the user now owns.
        val gymId = run.host.navController.currentBackStackEntry?.arguments?.getString("gymId")
        val mine = GetUserEliteRaidGymListCall(EliteRaidModule.provideEliteRaidManager().repository)().eliteRaidGymList.orEmpty()
        assertEquals(listOf(gymId), mine.map { it.id })
        // the form is off the back stack: back from the new gym's page leaves it behind
        assertEquals(R.id.navigation_active_raids, run.host.navController.previousBackStackEntry?.destination?.id)
        run.stop()
    }
}
