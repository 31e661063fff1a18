/*
 * Stores the league picked in the selector in the view model's league field. A null selection
 * clears it, and any other non-League value makes the cast throw.
 */
package me.dravomex.battle.filter

import android.os.Parcelable
import me.dravomex.battle.matcher.League

class OnLeagueSelected(
        private val viewModel: PvpMatcherFilterViewModel
) : (Parcelable?) -> Unit {
    override fun invoke(selection: Parcelable?) {
        val selected = selection as League?
        viewModel.leagueField.value = selected
    }

}
