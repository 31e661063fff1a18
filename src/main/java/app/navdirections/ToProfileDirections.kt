/*
 * Describes a navigation action to the profile destination that carries one Int userId, defaulting
 * to 0. Equality, hash and text form all depend on userId alone, so two actions for the same user
 * are interchangeable.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToProfileDirections(val userId: Int = 0) : NavDirections {
    override val actionId: Int
        get() = R.id.to_profile

    override val arguments: Bundle
        get() = Bundle().apply {
            // The "userId" key must match the argument name the destination reads. A new Bundle is
            // built on every access.
            putInt("userId", userId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToProfileDirections) {
            return false
        }
        return userId == other.userId
    }

    override fun hashCode(): Int {
        return userId
    }

    override fun toString(): String {
        return "ToProfile(userId=$userId)"
    }
}
