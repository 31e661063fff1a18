/*
 * Describes navigation to the to_gym_channel action with a gym id and a channel id, both non-null
 * strings, written to the Bundle under their property names. Two instances are equal only when
 * both ids match.
 */
package app.nav.elite

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToGymChannelDirections(
    val gymId: String,
    val channelId: String
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_gym_channel
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("gymId", gymId)
        __result.putString("channelId", channelId)
        return __result
    }

    override fun hashCode(): Int {
        // Example: gymId "a" (hash 97) and channelId "b" (hash 98) give 97 * 31 + 98 = 3105.
        // Swapping the ids gives 98 * 31 + 97 = 3135.
        var __result = gymId.hashCode()
        __result = 31 * __result + channelId.hashCode()
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToGymChannelDirections

        if (gymId != other.gymId) return false
        if (channelId != other.channelId) return false

        return true
    }

    override fun toString(): String {
        return "ToGymChannel(" +
                "gymId=" + gymId +
                ", channelId=" + channelId +
                ")"
    }
}
