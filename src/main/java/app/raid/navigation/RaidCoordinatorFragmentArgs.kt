/*
 * Holds the navigation arguments for the raid coordinator screen: a required room id and two
 * flags. fromBundle rejects a bundle without "roomId" and defaults each absent flag to false.
 * Equality and hashing compare all three values.
 */
package app.raid.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import promotion.ArgsChecker

class RaidCoordinatorFragmentArgs(
    val roomId: Int,
    val postCreate: Boolean = false,
    val isPrivate: Boolean = false
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RaidCoordinatorFragmentArgs) return false

        if (roomId != other.roomId) return false
        if (postCreate != other.postCreate) return false
        if (isPrivate != other.isPrivate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId
        // Folds in each flag as 1 or 0 with the usual 31 multiplier. For roomId 5, postCreate true
        // and isPrivate false: 31*5+1 = 156, then 31*156+0 = 4836.
        result = 31 * result + (if (postCreate) 1 else 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        return result
    }

    override fun toString() =
        "RaidCoordinatorFragmentArgs(roomId=$roomId, postCreate=$postCreate, isPrivate=$isPrivate)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaidCoordinatorFragmentArgs {
            // checks the bundle and whether it holds the required room id
            if (!ArgsChecker.hasArgument(bundle, "bundle", RaidCoordinatorFragmentArgs::class.java, "roomId")) {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            // Runs only after the check above has confirmed the key exists.
            val roomId = bundle.getInt("roomId")
            // An absent key yields false, the same default the constructor uses.
            val postCreate =
                if (bundle.containsKey("postCreate")) bundle.getBoolean("postCreate") else false
            val isPrivate =
                if (bundle.containsKey("isPrivate")) bundle.getBoolean("isPrivate") else false
            return RaidCoordinatorFragmentArgs(roomId, postCreate, isPrivate)
        }
    }
}
