/*
 * Describes navigation through the to_auth action, passing the toLogin flag as a boolean Bundle
 * argument keyed "toLogin"; toString gives a short readable form.
 */
package app.pvp.history

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override fun getActionId(): Int {
        return R.id.to_auth
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", this.toLogin)
        return result
    }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
