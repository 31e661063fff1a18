/*
 * Describes navigation to the to_profile destination with one userId, which defaults to 0 when
 * none is passed.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToProfileDirections(val userId: Int = 0) : NavDirections {
    override val actionId: Int = R.id.to_profile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // userId is always written, so the default 0 is sent as an explicit value rather than
            // left out.
            result.putInt("userId", this.userId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToProfileDirections) return false
        if (this.userId != other.userId) return false
        return true
    }

    /**
     * The hash is userId itself, so the default gives 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.userId
        return result
    }

    override fun toString(): String {
        return "ToProfile(userId=${this.userId})"
    }
}
