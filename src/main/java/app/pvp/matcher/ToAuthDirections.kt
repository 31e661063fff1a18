/*
 * Navigation action to the auth destination, carrying one toLogin flag that defaults to false;
 * each read of arguments builds a fresh Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override val actionId: Int
        get() = R.id.to_auth

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("toLogin", toLogin)
        }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
