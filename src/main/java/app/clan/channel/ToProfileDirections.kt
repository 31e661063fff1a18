/*
 * Navigation action to the to_profile destination passing an Int userId, which defaults to 0.
 */
package app.clan.channel

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToProfileDirections(val userId: Int = 0) : NavDirections {

    override fun getActionId(): Int = R.id.to_profile

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putInt("userId", this@ToProfileDirections.userId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ( other == null || javaClass != other.javaClass) return false

        other as ToProfileDirections
        return userId == other.userId
    }

    override fun hashCode(): Int {
        // The id itself serves as the hash, so equal ids always hash equally.
        return userId
    }

    override fun toString(): String = "ToProfile(userId=$userId)"
}
