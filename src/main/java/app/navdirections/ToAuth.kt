/*
 * Navigation direction to the auth screen; toLogin, false by default, is passed under the key
 * toLogin.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(
    val toLogin: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_auth
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", this.toLogin)
        return result
    }
}
