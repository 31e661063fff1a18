package me.dravomex.pokemon.floatingwindow

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import me.dravomex.screen.allViews
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.design.PrimaryButton
import me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import me.dravomex.screen.WindowRun
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.bindingIn
import app.databinding.AutoJoinFragmentBinding
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The auto-join window's select-Pokémon field opens the Pokémon selector window, laid out with its list; two Pokémon picked
 * and confirmed come back to the auto-join window. When the server suggests Pokémon, the field opens the suggested list instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AllPokemonSelectorWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)

    @Test
    fun theSelectPokemonFieldOpensThePokemonSelectorWindowWhosePicksReachTheQueueWindow() {
        run.signUp("misty")
        val autoJoin = run.autoJoin()

        // the queue window's Pokémon field, tapped, opens the selector window with nothing picked yet
        bindingIn<AutoJoinFragmentBinding>(autoJoin.view).content.performClick()
        run.idleUntil { run.window is AllPokemonSelectorFloatingWindowFragment }
        val window = run.window as AllPokemonSelectorFloatingWindowFragment
        assertEquals(5, (window.viewModel as AllPokemonSelectorViewModel).maxSelectable)
        assertEquals(0, (window.viewModel as AllPokemonSelectorViewModel).selectedItems.value!!.size)
        run.idle(200)
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.height > 0)
        assertTrue(window.view.findViewById<View>(R.id.confirmButton)!!.isShown)
        draw(window.view.rootView, "all-pokemon-window")

        // two Pokémon picked and confirmed: the selector window closes back to the queue window, still expanded, which shows them
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .last { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == name }
        row("Magikarp").performClick()
        run.idle(100)
        row("Pikachu").performClick()
        run.idle(200)
        assertEquals(2, (window.viewModel as AllPokemonSelectorViewModel).selectedItems.value!!.size)
        window.view.findViewById<View>(R.id.confirmButton)!!.performClick()
        run.idleUntil { run.window === autoJoin && autoJoin.view.isShown }
        assertTrue(run.window === autoJoin && autoJoin.view.isShown && run.service.state.value == 2)
        val picked = ScreenRun(server).shownTexts(autoJoin.view)
        assertTrue(picked.toString(), picked.any { "Magikarp" in it && "Pikachu" in it })
        assertTrue(bindingIn<AutoJoinFragmentBinding>(autoJoin.view).actionButton.isEnabled)
        draw(autoJoin.view.rootView, "auto-join-picks")
        run.stop()
    }

    @Test
    fun theSelectPokemonFieldOpensTheSuggestedListWhenTheServerSuggestsPokemonAndThePicksReachTheQueueWindow() {
        run.signUp("misty")
        val autoJoin = run.autoJoin()
        // the server suggests Magikarp and Pikachu (Remote Config's suggested_pokemon_list, over the app's empty default)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("suggested_pokemon_list" to """[{"dex":129},{"dex":25}]"""))

        bindingIn<AutoJoinFragmentBinding>(autoJoin.view).content.performClick()
        run.idleUntil { run.window is SuggestedPokemonSelectorFloatingWindowFragment }
        val window = run.window as SuggestedPokemonSelectorFloatingWindowFragment
        val list = window.contentBinding.recyclerView
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.isShown && it.height > 0 }.mapNotNull { row -> ((row as? ViewGroup)?.getChildAt(0) as? TextView)?.let { row to it.text.toString() } }
        run.idleUntil { rows().map { it.second }.containsAll(listOf("Magikarp", "Pikachu")) }
        assertTrue(list.height > 0)
        assertEquals(listOf("Magikarp", "Pikachu"), (window.viewModel as SuggestedPokemonSelectorViewModel).suggestedList.value!!.map { it.name })

        // both picked from the suggested rows (the last rows of each name), then the select button
        fun row(name: String) = rows().last { it.second == name }.first
        row("Magikarp").performClick()
        run.idle(100)
        row("Pikachu").performClick()
        run.idle(100)
        draw(window.view.rootView, "suggested-pokemon-window")
        val select = window.view.findViewById<ViewGroup>(R.id.buttonArea)!!.allViews().single { it is PrimaryButton }
        assertTrue(select.isShown && select.height > 0)
        select.performClick()

        // the window closes and the auto-join window holds the two picks for its queue
        run.idleUntil { run.window === autoJoin }
        assertEquals(listOf("Magikarp", "Pikachu"), autoJoin.viewModel.queuePositions!!.map { it.name })
        run.stop()
    }
}
