/*
 * Navigation action to the room preview screen; its pvpRoomId key is the one
 * PvpMatcherRoomPreviewFragmentArgs requires and rejects when it is null.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPvpMatcherRoomPreviewDirections(
    val pvpRoomId: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_pvp_matcher_room_preview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("pvpRoomId", pvpRoomId)

            return result
        }

    override fun toString(): String = "ToPvpMatcherRoomPreview(pvpRoomId=$pvpRoomId)"
}
