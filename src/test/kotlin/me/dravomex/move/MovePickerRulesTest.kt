/*
 * Drives the charged and fast move picker view models directly, with no screen. Rows come from
 * each picker's item factory, and events are bound to a hand-made owner that is always resumed.
 * The test checks the selection limits, the messages, confirmation and search. Move data comes
 * from MetadataModule's definitions after Remote Config activates its values. The main looper is
 * idled after a pick before the selection is asserted. The last test asks both move queries about
 * a form with no listed moves.
 */
package me.dravomex.move

import app.metadata.query.PokemonChargedMovesSingle
import app.metadata.query.PokemonFastMovesSingle
import com.badoo.reaktive.single.subscribe
import alert.support.LocaleInfo
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.logging.LogDispatcher
import app.metadata.query.PokemonTypeStyles
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The selection rules of the single fast and multiple charged move pickers, as their rows call them. */
@RunWith(RobolectricTestRunner::class)
class MovePickerRulesTest {
    // the move catalog comes from Remote Config's server values
    private val definitions = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
        .let { MetadataModule.getPokemonDefinitions() }
    /**
     * The owner is resumed from construction, so events bound to it are delivered as soon as they
     * are sent.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Runs every task queued on Robolectric's main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The picker is for dex 94, form 1. The moves passed in become its starting selection.
     */
    private fun chargedPicker(vararg picked: MoveItem) = MultipleChargedDorroRoViewModel(PokemonTypeStyles(), MetadataModule.createPokemonInfoProvider(),
        LocaleInfo(), PokemonAtom(94, 1), definitions, picked.toList(), AuthModule.authManager, LogDispatcher())

    @Test
    fun theChargedPickerKeepsAtMostTwoMovesDroppingTheOldestRefusesUnpicksConfirmsThePicksAndSearchesByName() {
        // The !! fails the test at once if the catalog lacks any of these ids.
        val (shadowBall, sludgeBomb, psychic) = listOf(70, 92, 108).map { definitions.getChargedMove(it)!! }
        val picker = chargedPicker(shadowBall)
        val messages = mutableListOf<StringDesc>()
        val confirmed = mutableListOf<List<MoveItem>>()
        // These callbacks record every message and every confirmed selection, so the asserts can
        // count them.
        picker.events.bind(owner, object : MultipleChargedDorroRoViewModel.Callbacks {
            override fun showMessage(message: StringDesc) { messages += message }
            override fun onMovesConfirmed(moves: List<MoveItem>) { confirmed += moves }
        })
        // Each row is bound to one move. Only the starting pick, shadowBall, shows checked.
        val rows = List(3) { picker.itemFactory() }
        rows.zip(listOf(shadowBall, sludgeBomb, psychic)).forEach { (row, move) -> row.bind(move) }
        assertEquals(listOf(true, false, false), rows.map { it.checkboxChecked.value })

        // The second pick fills the two slots: the selection becomes [shadowBall, sludgeBomb] and
        // one message is shown.
        rows[1].onSelect!!(sludgeBomb)
        idle()
        assertEquals(listOf(shadowBall, sludgeBomb), picker.selectedItems.value)
        assertEquals(1, messages.size)

        // a third pick drops the oldest, and the limit is told again
        rows[2].onSelect!!(psychic)
        idle()
        // Worked example: [shadowBall, sludgeBomb] plus psychic drops the oldest, giving
        // [sludgeBomb, psychic]. The checkboxes then read [false, true, true].
        assertEquals(listOf(sludgeBomb, psychic), picker.selectedItems.value)
        assertEquals(listOf(false, true, true), rows.map { it.checkboxChecked.value })
        assertEquals(2, messages.size)

        // unpicking is not allowed here: the moves stay picked
        rows[1].onDeselect!!(sludgeBomb)
        // The deselect call leaves the selection as it was, consistent with allowDeselect being
        // false.
        assertEquals(listOf(sludgeBomb, psychic), picker.selectedItems.value)
        assertEquals(false, picker.allowDeselect)

        // Confirming hands the current two moves to onMovesConfirmed exactly once.
        picker.onConfirmButtonClicked()
        idle()
        assertEquals(listOf(listOf(sludgeBomb, psychic)), confirmed)

        // the search field keeps the moves whose name holds the typed text, in any case
        picker.filteredItems.ld().observeForever {}
        // Items are set directly after filteredItems is observed, so the filter runs over them at
        // once.
        picker.items.value = listOf(shadowBall, sludgeBomb, psychic)
        // "SLU" matches "Sludge Bomb" only, regardless of case.
        picker.searchQuery.value = "SLU"
        assertEquals(listOf(sludgeBomb), picker.filteredItems.value)
    }

    @Test
    fun theFastPickerHandsBackEachPickAtOnceAndMarksOnlyThePickedMove() {
        val (lick, shadowClaw) = listOf(209, 261).map { definitions.getFastMove(it)!! }
        // Lick is passed as the already selected fast move.
        val picker = SingleFastDorroRoViewModel(lick, PokemonAtom(94, 1), definitions, MetadataModule.createPokemonInfoProvider(),
            MetadataModule.createTextHelper(), LocaleInfo(), AuthModule.authManager, LogDispatcher())
        val handedBack = mutableListOf<MoveItem>()
        // The listener gets each new pick as soon as it is made.
        picker.events.bind(owner, object : SingleFastDorroRoViewModel.MaxSelectionListener {
            override fun onMaxSelectionReached(item: MoveItem) { handedBack += item }
        })
        val rows = List(2) { picker.itemFactory() }
        rows.zip(listOf(lick, shadowClaw)).forEach { (row, move) -> row.bind(move) }
        assertEquals(listOf(true, false), rows.map { it.isSelected.value })
        // both are ghost moves of a ghost/poison Pokémon
        assertEquals(listOf(true, true), rows.map { it.isSameType.value })

        // Picking Shadow Claw replaces Lick rather than adding to it, and the pick is handed back
        // at once.
        rows[1].onItemSelected(shadowClaw)
        idle()
        assertEquals(listOf(shadowClaw), picker.selectedItems.value)
        assertEquals(listOf(false, true), rows.map { it.isSelected.value })
        assertEquals(listOf(shadowClaw), handedBack)
    }

    @Test
    fun aFormWithNoMovesListedGivesBothPickersAnEmptyList() {
        // Form 999 of dex 94 has no moves listed.
        val repository = MetadataModule.createPokemonInfoProvider()
        val results = mutableListOf<List<MoveItem>>()
        PokemonChargedMovesSingle(repository, 94, 999, "en").subscribe(onSuccess = { results += it })
        PokemonFastMovesSingle(repository, 94, 999, "en").subscribe(onSuccess = { results += it })
        // Both lists are already filled with no idling, so both singles finish during subscribe
        // and give empty lists rather than errors.
        assertEquals(listOf(emptyList<MoveItem>(), emptyList<MoveItem>()), results)
    }
}
