/*
 * Navigation action to the auth destination, passing toLogin in the arguments Bundle, which
 * defaults to false.
 */
package app.torbetec.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(val toLogin: Boolean = false) : NavDirections {
    override val actionId: Int get() = R.id.to_auth

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("toLogin", this@ToAuth.toLogin)
        }
}
