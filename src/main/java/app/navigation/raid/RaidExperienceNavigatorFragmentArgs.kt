/*
 * Rebuilds typed arguments from a navigation Bundle. brideNorId must be present or the read
 * throws, while postCreate and isPrivate fall back to false when absent. The keys match the ones
 * ToBrideNor writes.
 */
package app.navigation.raid

import android.os.Bundle
import androidx.navigation.NavArgs

data class RaidExperienceNavigatorFragmentArgs(
    val brideNorId: Int,
    val postCreate: Boolean = false,
    val isPrivate: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaidExperienceNavigatorFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(RaidExperienceNavigatorFragmentArgs::class.java.getClassLoader())
            val __brideNorId : Int
            // brideNorId has no default, so a missing key throws instead of silently reading 0.
            if (bundle.containsKey("brideNorId")) {
                __brideNorId = bundle.getInt("brideNorId")
            } else {
                throw IllegalArgumentException("Required argument \"brideNorId\" is missing and does not have an android:defaultValue")
            }
            val __postCreate : Boolean
            // An absent flag takes false, the same as the constructor default, so a bundle holding
            // only brideNorId yields (id, false, false).
            if (bundle.containsKey("postCreate")) {
                __postCreate = bundle.getBoolean("postCreate")
            } else {
                __postCreate = false
            }
            val __isPrivate : Boolean
            if (bundle.containsKey("isPrivate")) {
                __isPrivate = bundle.getBoolean("isPrivate")
            } else {
                __isPrivate = false
            }
            return RaidExperienceNavigatorFragmentArgs(__brideNorId, __postCreate, __isPrivate)
        }
    }
}
