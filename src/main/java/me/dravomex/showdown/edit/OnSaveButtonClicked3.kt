/*
 * When applied to an EditEvents receiver, it calls finish and does nothing else.
 */
package me.dravomex.showdown.edit

// FILE: OnSaveButtonClicked3.kt
object OnSaveButtonClicked3 : (me.dravomex.showdown.edit.EditPokemonViewModel.EditEvents) -> Unit {
    override fun invoke(e: me.dravomex.showdown.edit.EditPokemonViewModel.EditEvents) {
        e.finish()
    }
}
