/*
 * Describes the R.id.to_user_profile action with one int argument, "userId", which defaults to 0.
 * Equality and hashing use that id.
 */
package app.raid.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToUserProfileDirections(val userId: Int = 0) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // Always written, so a destination reading "userId" gets 0 when no id was given.
            this.putInt("userId", userId)
        }

    override val actionId: Int
        get() = R.id.to_user_profile

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToUserProfileDirections) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the id itself, so two directions with userId 42 both hash to 42.
        return userId
    }

    override fun toString(): String {
        return "ToUserProfile(userId=$userId)"
    }
}
