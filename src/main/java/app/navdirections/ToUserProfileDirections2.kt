/*
 * Describes a navigation action to the user-profile destination that carries one Int userId,
 * defaulting to 0. Equality and hash depend on userId only. The text form prints "ToUserProfile"
 * rather than the class name.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToUserProfileDirections2(val userId: Int = 0) : NavDirections {
    override val actionId: Int
        get() = R.id.to_user_profile

    override val arguments: Bundle
        get() = Bundle().apply {
            // The "userId" key must match the argument name the destination reads.
            putInt("userId", userId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToUserProfileDirections2) {
            return false
        }
        return userId == other.userId
    }

    override fun hashCode(): Int {
        return userId
    }

    override fun toString(): String {
        return "ToUserProfile(userId=$userId)"
    }
}
