/*
 * Navigation directions for the `to_auth` action, carrying one boolean, `toLogin`, which defaults
 * to `false`.
 */
package app.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads.
        result.putBoolean("toLogin", this.toLogin)
        return result
    }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
