/*
 * Handles a tap on the fast-move field by calling onFastDorroRoOpen, which opens the picker keyed
 * "fastDorroRo".
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnFastMoveFieldClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onFastDorroRoOpen()
    }
}
