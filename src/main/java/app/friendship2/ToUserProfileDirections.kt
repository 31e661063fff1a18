/*
 * Describes navigation to the to_user_profile action with a user id that defaults to 0. Each
 * arguments read builds a new Bundle holding only "userId", and equality, hash and toString all
 * depend on that id alone.
 */
package app.friendship2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToUserProfileDirections(
    val userId: Int = 0
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putInt("userId", this@ToUserProfileDirections.userId)
    }

    override val actionId: Int get() = R.id.to_user_profile

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToUserProfileDirections

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId
    }

    override fun toString() = "ToUserProfile(userId=$userId)"
}
