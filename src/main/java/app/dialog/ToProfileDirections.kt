/*
 * Navigation directions for the to_profile action that carry a single userId. Equality and hashing
 * use only that id, so instances with the same id are equal.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToProfileDirections (val userId: Int = 0):NavDirections{
    override val actionId = R.id.to_profile

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and userId defaults to 0 when none is given.
            var result = Bundle()
            result.putInt("userId",this.userId)
            return result;
        }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ToProfileDirections) return false

        if(this.userId != other.userId) return false

        return true
    }
    override fun hashCode() = this.userId.hashCode()
    override fun toString() = "ToProfile(userId=${userId})"
}
