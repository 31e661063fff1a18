/*
 * Navigation action to the auth destination, carrying a single toLogin flag that defaults to
 * false.
 */
package app.friendship3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(
    val toLogin: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_auth
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("toLogin", this@ToAuth.toLogin)
        }
}
