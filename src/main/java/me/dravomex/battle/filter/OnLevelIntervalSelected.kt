/*
 * Stores the level interval picked in the selector in the view model's field. A null selection
 * clears it, and a value of any other type makes the cast throw.
 */
package me.dravomex.battle.filter

import android.os.Parcelable
import me.dravomex.network.model.LevelInterval

class OnLevelIntervalSelected(
        private val viewModel: PvpMatcherFilterViewModel
) : (Parcelable?) -> Unit {
    override fun invoke(selection: Parcelable?) {
        val selected = selection as LevelInterval?
        viewModel.levelIntervalField.value = selected
    }

}
