package me.dravomex.pokemon.floatingwindow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import app.metadata.query.PokemonSelectorItem
import me.dravomex.screen.WindowRun
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The auto-join window's select-Pokémon field opens the Pokémon selector window, laid out with its list; two Pokémon picked and confirmed become its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AllPokemonSelectorWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = WindowRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theSelectPokemonFieldOpensThePokemonSelectorWindow() {
        run.signUp("misty")
        val autoJoin = run.autoJoin()

        autoJoin.viewModel.onSelectPokemonFieldClicked()
        run.idleUntil { run.window is AllPokemonSelectorFloatingWindowFragment }
        val window = run.window as AllPokemonSelectorFloatingWindowFragment
        assertEquals(5, (window.viewModel as AllPokemonSelectorViewModel).maxSelectable)
        run.idle(200)
        val list = window.view.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.height > 0)
        assertTrue(window.view.findViewById<View>(R.id.confirmButton)!!.isShown)

        // two Pokémon picked and confirmed: the window saves them as its result and the windows close
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .last { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == name }
        row("Magikarp").performClick()
        run.idle(100)
        row("Pikachu").performClick()
        run.idle(100)
        run.idle(100)
        assertEquals(2, (window.viewModel as AllPokemonSelectorViewModel).selectedItems.value!!.size)
        window.view.findViewById<View>(R.id.confirmButton)!!.performClick()
        run.idleUntil { window.result == 1 }
        assertEquals(2, window.savedResult!!.getParcelableArrayList<PokemonSelectorItem>("result_raid_pokemon_list")!!.size)
        assertNull(run.window)
        run.stop()
    }
}
