package me.dravomex.move

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.draw
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.battle.matcher.League
import me.dravomex.design.PrimaryButton
import me.dravomex.pokemon.MultiplePokemonSelectorActivity
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.showdown.edit.PvpShowdownEditPokemonFragment
import me.dravomex.showdown.main.PvpShowdownMainFragment
import me.dravomex.showdown.model.PvpShowdownPokemon
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The showdown editor's move rows open the single fast and multiple charged move pickers; their picks come back and are saved.
 * Its Pokémon row opens the Pokémon picker, whose limit shows as a toast; a base form picked there lists its moves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MovePickersScreenTest : ScreenTest() {
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { i -> views(list.getChildAt(i)).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList() }

    private fun assertTrue(done: Boolean, why: () -> String) { if (!done) throw AssertionError(why()) }

    /** Moves the main looper's clock on until [done] holds (the frame clock is paused), at most about 10 s. */
    private fun await(done: () -> Boolean): Boolean {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The picker's list once it shows [count] rows, and its dialog. */
    private inline fun <reified D : DialogFragment> picker(count: Int): Pair<D, RecyclerView> {
        lateinit var dialog: D
        lateinit var list: RecyclerView
        assertTrue(await {
            dialog = run.host.childFragmentManager.fragments.filterIsInstance<D>().firstOrNull() ?: return@await false
            list = dialog.dialog?.window?.decorView?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull() ?: return@await false
            list.childCount == count && list.height > 0
        }, { "picker ${run.host.childFragmentManager.fragments} " + runCatching { "${list.childCount} ${list.height} ${(dialog as? me.dravomex.view.PropertyStatefulDataListDialogFragment<*, *, *, *>)?.viewModel?.let { "${it.contentVisible.value} ${it.loading.value} ${it.error.value}" }}" }.getOrNull() })
        return dialog to list
    }

    private fun drawDialog(dialog: DialogFragment, name: String) {
        val root = dialog.dialog!!.window!!.decorView
        // the frame clock is paused: the bindings' pending values and the layout are applied here, as a frame would
        views(root).forEach { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)?.executePendingBindings() }
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        draw(root, name)
    }

    private fun RecyclerView.row(name: String) = (0 until childCount).map(::getChildAt).first { r -> views(r).any { (it as? TextView)?.text?.toString() == name } }

    /** Starts the app on the showdown main screen and taps its first team row: the editor it opens. */
    private fun firstTeamRowsEditor(): PvpShowdownEditPokemonFragment {
        run.start()
        run.navigate(R.id.navigation_pvp_showdown_main)
        // the screens' repeating animations run only as the test's clock moves on
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        assertTrue(await { run.screen is PvpShowdownMainFragment })
        lateinit var rows: RecyclerView
        assertTrue(await { rows = views(run.screen.requireView()).filterIsInstance<RecyclerView>().firstOrNull() ?: return@await false; rows.childCount == 3 })
        rows.getChildAt(0).performClick()
        assertTrue(await { run.screen is PvpShowdownEditPokemonFragment })
        return run.screen as PvpShowdownEditPokemonFragment
    }

    @Test
    fun theEditorsMoveRowsOpenThePickersOfThePokemonsMovesAndThePicksAreSaved() {
        run.signUp("ash")
        val settings = PvpShowdownModule.createStorage()
        settings.isPvpShowdownOnboardingCompleted = true
        // Gengar's second form: fast moves Lick and Shadow Claw, charged moves Shadow Ball and Sludge Bomb
        settings.savePokemon(PvpShowdownPokemon(94, 1, 40.0, 15, 15, 15, 209, 70), League.Master, 0)
        List(2) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }.forEachIndexed { i, p -> settings.savePokemon(p, League.Master, i + 1) }
        val editor = firstTeamRowsEditor()

        // the fast move row: the picker lists the Pokémon's fast moves, the current one picked; a pick comes back
        editor.requireView().findViewById<View>(R.id.fastMoveItem)!!.performClick()
        val (fast, fastList) = picker<SingleFastDorroRoDialogFragment>(2)
        assertEquals(listOf("Lick", "Shadow Claw"), rowTexts(fastList).map { it.first() })
        drawDialog(fast, "fast-picker")
        fastList.row("Shadow Claw").performClick()
        assertTrue(await { !fast.isAdded && run.screen === editor })
        assertTrue(await { editor.viewModel.fastMoveId.value == 261 })

        // the charged move row: both moves picked and confirmed come back as the two charged moves
        editor.requireView().findViewById<View>(R.id.chargedMoveItem)!!.performClick()
        val (charged, chargedList) = picker<MultipleChargedDorroRoDialogFragment>(2)
        assertEquals(listOf("Shadow Ball", "Sludge Bomb"), rowTexts(chargedList).map { it.first() })
        views(chargedList.row("Sludge Bomb")).first { it.hasOnClickListeners() }.performClick()
        drawDialog(charged, "charged-picker")
        charged.dialog!!.window!!.decorView.let(::views).filterIsInstance<PrimaryButton>().single { it.isShown }.performClick()
        assertTrue(await { !charged.isAdded && run.screen === editor })
        assertTrue(await { editor.viewModel.chargedMove2Id.value == 92 })
        assertEquals(70, editor.viewModel.chargedMove1Id.value)

        // saving keeps the picks for the slot
        views(editor.requireView()).filterIsInstance<PrimaryButton>().single { it.isShown }.performClick()
        assertTrue(await { run.screen is PvpShowdownMainFragment })
        val saved = settings.loadPokemon(League.Master, 0)!!
        assertEquals(listOf(261, 70, 92), listOf(saved.fastMoveId, saved.chargedMoveId, saved.chargedMove2Id))
        run.stop()
    }

    @Test
    fun aBaseFormPickedInTheEditorListsItsMovesAndThePickersLimitShowsAsAToast() {
        run.signUp("ash")
        val settings = PvpShowdownModule.createStorage()
        settings.isPvpShowdownOnboardingCompleted = true
        List(3) { PvpShowdownPokemon(it + 1, 0, 50.0, 15, 15, 15, 1, 2) }.forEachIndexed { i, p -> settings.savePokemon(p, League.Master, i) }
        val editor = firstTeamRowsEditor()

        // the Pokémon row opens the picker, its one Pokémon picked: one more tap shows the limit as a toast
        editor.requireView().findViewById<View>(R.id.pokemonItem)!!.performClick()
        lateinit var started: org.robolectric.shadows.ShadowActivity.IntentForResult
        assertTrue(await { started = shadowOf(run.activity).nextStartedActivityForResult ?: return@await false; true })
        val selector = Robolectric.buildActivity(MultiplePokemonSelectorActivity::class.java, started.intent).setup().get()
        lateinit var list: RecyclerView
        fun row(name: String) = (0 until list.childCount).map(list::getChildAt).last { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == name }
        assertTrue(await { list = views(selector.window.decorView).filterIsInstance<RecyclerView>().firstOrNull() ?: return@await false
            list.height > 0 && runCatching { row("Charizard") }.isSuccess })
        draw(selector.window.decorView, "pokemon-picker")
        row("Charizard").performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Max selectable reached 1" })

        // the picked one (the selected section's row, under its header) tapped off, plain Charizard (a base form) is
        // picked and comes back to the editor
        list.getChildAt(1).performClick()
        assertTrue(await { runCatching { row("Charizard") }.isSuccess })
        row("Charizard").performClick()
        assertTrue(await { selector.isFinishing })
        shadowOf(run.activity).receiveResult(started.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        assertTrue(await { editor.viewModel.pokemonId.value == 6 })
        assertEquals(0, editor.viewModel.pokemonForm.value)

        // its fast move row lists its moves
        editor.requireView().findViewById<View>(R.id.fastMoveItem)!!.performClick()
        val (fast, fastList) = picker<SingleFastDorroRoDialogFragment>(2)
        assertEquals(listOf("Dragon Breath", "Fire Spin"), rowTexts(fastList).map { it.first() })
        drawDialog(fast, "base-form-fast-moves")
        run.stop()
    }
}
