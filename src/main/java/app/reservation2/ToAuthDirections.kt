/*
 * Navigation action to the to_auth destination that passes the toLogin flag, false by default, as
 * a boolean under the key "toLogin".
 */
package app.reservation2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle = Bundle().apply {
        putBoolean("toLogin", toLogin)
    }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
