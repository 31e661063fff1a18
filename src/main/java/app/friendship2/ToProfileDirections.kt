/*
 * Describes navigation to the to_profile action with one user id that defaults to 0, written under
 * "userId" in a fresh Bundle. The id itself serves as the hash, so equal ids give equal hashes.
 */
package app.friendship2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToProfileDirections(
    val userId: Int = 0
) : NavDirections {
    override fun getArguments() = Bundle().apply {
        putInt("userId", this@ToProfileDirections.userId)
    }

    override fun getActionId() = R.id.to_profile

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToProfileDirections

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId
    }

    override fun toString() = "ToProfile(userId=$userId)"
}
