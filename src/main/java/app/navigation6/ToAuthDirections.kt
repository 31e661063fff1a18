/*
 * Navigation action to the auth destination, carrying one toLogin flag. Each read of arguments
 * builds a fresh Bundle with the key toLogin. Equality and hashing depend only on that flag.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", this.toLogin)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAuthDirections) return false
        if (toLogin != other.toLogin) return false

        return true
    }

    override val actionId: Int
        get() = R.id.to_auth

    override fun hashCode(): Int {
        // The hash is 1 or 0, which keeps it consistent with equals.
        val result = if (toLogin) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ToAuth(toLogin=$toLogin)"
    }
}
