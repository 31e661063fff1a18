/*
 * Describes the to_raid_room navigation action. It carries a required int id and two flags that
 * default to false, and its arguments getter builds a fresh Bundle on each read.
 */
package app.navigation.raid

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToBrideNor(
    val brideNorId: Int,
    val postCreate: Boolean = false,
    val isPrivate: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_raid_room
    override val arguments: Bundle
    get() {
        val result = Bundle()
        // These keys match RaidExperienceNavigatorFragmentArgs.fromBundle, which requires
        // "brideNorId" and reads both flags.
        result.putInt("brideNorId", this.brideNorId)
        result.putBoolean("postCreate", this.postCreate)
        result.putBoolean("isPrivate", this.isPrivate)
        return result
    }
}
