/*
 * Navigation action to the auth destination with one boolean argument, toLogin, which defaults to
 * false and is always written to the argument Bundle.
 */
package app.gym.nav

import android.os.Bundle
import androidx.navigation.NavDirections

data class GymToAuthDirections(
        val toLogin: Boolean = false
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_auth
    }

    override fun toString(): String {
        return "ToAuth(toLogin=$toLogin)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", this.toLogin)
        return result
    }

}
