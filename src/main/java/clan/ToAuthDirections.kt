/*
 * A navigation action to the auth destination that passes a single toLogin flag, false by default,
 * in its arguments.
 */
package clan

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override val actionId: Int
        get() = R.id.to_auth

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            result.putBoolean("toLogin", toLogin)
            return result
        }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
