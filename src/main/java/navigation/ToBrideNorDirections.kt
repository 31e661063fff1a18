/*
 * Navigation action to the raid room destination. It packs the id and two flags into the argument
 * Bundle under fixed keys, and the destination must read them back under the same names.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

private data class ToBrideNor(
    val brideNorId: Int,
    val postCreate: Boolean,
    val isPrivate: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.to_raid_room

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("brideNorId", this.brideNorId)
        result.putBoolean("postCreate", this.postCreate)
        result.putBoolean("isPrivate", this.isPrivate)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToBrideNor) {
            return false
        } else {
            if (brideNorId != other.brideNorId) {
                return false
            }
            if (postCreate != other.postCreate) {
                return false
            }
            return isPrivate == other.isPrivate
        }
    }

    /**
     * Combines fields with multiplier 31 and booleans as 1 or 0; e.g. id 5, postCreate true,
     * isPrivate false gives (5*31+1)*31+0 = 4836.
     */
    override fun hashCode(): Int {
        var result = brideNorId
        result = 31 * result + (if (postCreate) 1 else 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToBrideNor(brideNorId=" + brideNorId + ", postCreate=" + postCreate + ", isPrivate=" + isPrivate + ")"
    }
}
