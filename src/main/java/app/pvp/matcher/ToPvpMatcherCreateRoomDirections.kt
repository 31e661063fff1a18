/*
 * Navigation action to the create-room screen that passes the current rank as an Int; each read of
 * arguments builds a new Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPvpMatcherCreateRoomDirections(
    val currentRank: Int,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_pvp_matcher_create_room

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("currentRank", currentRank)

            return result
        }

    override fun toString(): String = "ToPvpMatcherCreateRoom(currentRank=$currentRank)"
}
