/*
 * Navigation action to the auth destination that passes toLogin, false by default, as a boolean
 * argument.
 */
package app.friendship4

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(private val toLogin: Boolean = false) : NavDirections {
    override val actionId = R.id.to_auth
    /**
     * The custom getter builds a new Bundle on each access.
     */
    override val arguments get() = Bundle().apply { putBoolean("toLogin", toLogin) }
}
