/*
 * Describes the to_raid_coordinator action, building a fresh Bundle on each read. The id goes
 * under "roomId", not ToBrideNor's "brideNorId", so any reader must look up that key.
 */
package app.navigation.raid

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToRaidCoordinator(
    val roomId: Int,
    val postCreate: Boolean = false,
    val isPrivate: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_raid_coordinator
    override val arguments: Bundle
    get() {
        val result = Bundle()
        result.putInt("roomId", this.roomId)
        result.putBoolean("postCreate", this.postCreate)
        result.putBoolean("isPrivate", this.isPrivate)
        return result
    }
}
