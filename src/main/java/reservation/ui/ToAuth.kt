/*
 * Navigation directions for the to_auth action, carrying one flag, toLogin, under the "toLogin"
 * key; equality, hash and string form depend only on that flag.
 */
package reservation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuth(
    val toLogin: Boolean = false
) : NavDirections {
    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("toLogin", this.toLogin)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ToAuth) return false
        if (toLogin != other.toLogin) return false

        return true
    }

    override fun hashCode(): Int {
        // Two ToAuth values with the same flag are equal, and both hash to 1 or both hash to 0.
        var result = if (toLogin) 1 else 0
        return result
    }

    override fun toString(): String =
            "ToAuth(toLogin=$toLogin)"
}
