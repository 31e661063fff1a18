package app.selector

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.network.model.GymTeam
import me.dravomex.raid.autojoin.GymTeamFieldClick
import me.dravomex.screen.WindowRun
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The auto-join window's gym team field opens the options in the selector window; picking one saves it, hands it to the auto-join window and closes back to it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SelectorWindowTest : BackendTest() {
    private val run = WindowRun(server)

    @Test
    fun theGymTeamFieldOpensItsOptionsInTheSelectorWindow() {
        run.signUp("misty")
        val autoJoin = run.autoJoin()
        run.idle(100)
        draw(autoJoin.view.rootView, "auto-join-filter-window")

        GymTeamFieldClick(autoJoin.viewModel.additionalCriteriaViewModel).invoke(autoJoin)
        run.idleUntil { run.window is SelectorFloatingWindowFragment }
        val window = run.window as SelectorFloatingWindowFragment
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        run.idle(100)
        // any team and the three teams, laid out
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(list.isShown)
        assertTrue(list.getChildAt(3)!!.height > 0)
        draw(window.view.rootView, "selector-window")

        list.getChildAt(1).performClick()
        run.idleUntil { run.window === autoJoin && autoJoin.view.isShown }
        assertEquals(1, window.result)
        assertTrue(window.savedResult!!.containsKey("selector"))
        // only the selector window closed: the auto-join window is back on top, still expanded
        assertTrue(run.window === autoJoin && autoJoin.view.isShown && run.service.state.value == 2)
        // the pick was handed down to the auto-join window, which keeps it as the selected team
        assertEquals(GymTeam.values()[0], autoJoin.viewModel.additionalCriteriaViewModel.selectedGymTeam.value)
        run.stop()
    }
}
