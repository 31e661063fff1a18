/*
 * Navigation action to the auth screen with one boolean, "toLogin". It defaults to false and is
 * written into a new Bundle on each getArguments call.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class AuthRedirectDirections(val toLogin: Boolean = false) : NavDirections {

    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", toLogin)
        return result
    }

    override fun toString(): String {
        return "ToAuth(toLogin=$toLogin)"
    }
}
