/*
 * Callback for a seconds tick that writes the formatted shield countdown text into the view
 * model's shield dialog live data.
 */
package me.dravomex.showdown.battle

import androidx.lifecycle.MutableLiveData

import app.icons.StringIds

import me.dravomex.extensions.format

class CountdownSecondsUpdater(
    val viewModel: PvpShowdownBattleViewModel,
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        (viewModel.shieldDialogAction.liveData as MutableLiveData<Any?>).value =
            StringIds.shieldCountdown.format(seconds)
    }
}
