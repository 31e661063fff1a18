/*
 * Carries the three navigation arguments a screen receives, rebuilt from a Bundle by fromBundle
 * and compared by value. Only brideNorId has to be present. The two flags fall back to false when
 * their keys are absent, so a Bundle holding just brideNorId 3 yields (3, false, false).
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class BrideNorFragmentArgs(
    val brideNorId: Int,
    val postCreate: Boolean,
    val isPrivate: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrideNorFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any key is read, so
            // each later read uses it.
            bundle.classLoader = BrideNorFragmentArgs::class.java.classLoader
            val __brideNorId : Int
            // brideNorId is required. A missing key throws IllegalArgumentException rather than
            // reading a default 0.
            if (bundle.containsKey("brideNorId")) {
                __brideNorId = bundle.getInt("brideNorId")
            } else {
                throw IllegalArgumentException("Required argument \"brideNorId\" is missing and does not have an android:defaultValue")
            }
            val __postCreate : Boolean
            // The flag is optional: an absent key gives false instead of throwing, unlike
            // brideNorId above.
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
            return BrideNorFragmentArgs(__brideNorId, __postCreate, __isPrivate)
        }
    }

    /**
     * Equal only to another BrideNorFragmentArgs whose three fields all match, which keeps it
     * consistent with hashCode, since that mixes the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BrideNorFragmentArgs) return false
        if (this.brideNorId != other.brideNorId) return false
        if (this.postCreate != other.postCreate) return false
        if (this.isPrivate != other.isPrivate) return false
        return true
    }

    /**
     * Example: brideNorId 5, postCreate true, isPrivate false gives ((0*31+5)*31+1)*31+0 = 4836.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.brideNorId
        result = 31 * result + if (this.postCreate) 1 else 0
        result = 31 * result + if (this.isPrivate) 1 else 0
        return result
    }

    override fun toString(): String {
        return "BrideNorFragmentArgs(brideNorId=${this.brideNorId}, postCreate=${this.postCreate}, isPrivate=${this.isPrivate})"
    }
}
