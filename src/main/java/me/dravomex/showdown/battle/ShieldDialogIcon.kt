/*
 * Picks the shield dialog drawable resource id from the shield count. Counts of two and one get
 * their own icons, while zero, null or any other count gets the no-shield icon.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PlayerState
import app.icons.DrawableIds

internal object ShieldDialogIcon : Function1<PlayerState?, Int> {
    override fun invoke(playerState: PlayerState?): Int {
        val id = when (playerState?.shieldCount) {
            2 -> DrawableIds.shieldTwo
            1 -> DrawableIds.shieldOne
            else -> DrawableIds.shieldNone
        }
        return id.drawableResId
    }
}
