/*
 * Describes navigation along R.id.to_user_profile carrying userId, which defaults to 0. It uses
 * the same userId key as the profile action but a different action id.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public class ToUserProfileDirections(
    public val userId: Int = 0,
) : NavDirections {
    override public val actionId: Int = R.id.to_user_profile

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("userId", this.userId)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToUserProfileDirections) return false
        if (this.userId != other.userId) return false
        return true
    }

    /**
     * The hash is the id itself, so any two instances that are equal always share a hash.
     */
    override public fun hashCode(): Int = userId

    override public fun toString(): String = "ToUserProfile(userId=$userId)"
}
