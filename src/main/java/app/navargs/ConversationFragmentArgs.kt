/*
 * Rebuilds a conversation screen's arguments from a Bundle. fromBundle reads userId as a required
 * Int and pvpRoomId and username as optional Strings, then passes all three to the constructor.
 * equals, hashCode and toString use exactly these three values.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class ConversationFragmentArgs(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationFragmentArgs) return false

        if (userId != other.userId) return false
        if (pvpRoomId != other.pvpRoomId) return false
        if (username != other.username) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 and counts a null string as 0; for userId 5 with both
     * strings null the result goes 5, then 155, then 4805.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + (pvpRoomId?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationFragmentArgs(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            val __this__userId : Int
            // A missing userId throws because it has no default value. If the key is present but
            // does not hold an Int, Bundle returns its default of 0. A missing key or a stored
            // null for either string both give null.
            if (bundle.containsKey("userId")) {
                __this__userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __this__pvpRoomId : String?
            if (bundle.containsKey("pvpRoomId")) {
                __this__pvpRoomId = bundle.getString("pvpRoomId")
            } else {
                __this__pvpRoomId = null
            }
            val __this__username : String?
            if (bundle.containsKey("username")) {
                __this__username = bundle.getString("username")
            } else {
                __this__username = null
            }
            return ConversationFragmentArgs(__this__userId, __this__pvpRoomId, __this__username)
        }
    }
}
