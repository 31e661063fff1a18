/*
 * Navigation action to the same to_auth destination as ToAuthDirections, with the same argument
 * and string form; each read of arguments builds a fresh Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthLoginDirections(
    val toLogin: Boolean = false,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_auth

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", toLogin)

            return result
        }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
