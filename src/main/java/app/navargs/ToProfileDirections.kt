/*
 * Describes navigation along R.id.to_profile carrying userId, which defaults to 0. The arguments
 * getter builds a new Bundle on each read, with the id under the key userId.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public class ToProfileDirections(
    public val userId: Int = 0,
) : NavDirections {
    override public val actionId: Int = R.id.to_profile

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("userId", this.userId)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToProfileDirections) return false
        if (this.userId != other.userId) return false
        return true
    }

    /**
     * The id itself is the hash, so equal ids always give equal hashes, as equals requires.
     */
    override public fun hashCode(): Int = userId

    override public fun toString(): String = "ToProfile(userId=$userId)"
}
