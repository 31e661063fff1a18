/*
 * Navigation directions for the to_auth action, which carry one toLogin flag, false by default, in
 * the argument bundle under the key toLogin.
 */
package app.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(private val toLogin: Boolean = false) : NavDirections {
    override val actionId = R.id.to_auth

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", this.toLogin)
            return result
        }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
