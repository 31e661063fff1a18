/*
 * Navigation direction for the to_auth action, carrying one boolean, toLogin, which is false
 * unless given. Each read of arguments builds a new Bundle under the key "toLogin", and equality,
 * hash (1 or 0) and toString depend only on that flag.
 */
package app.navigation5

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(
    val toLogin: Boolean = false
) : NavDirections {
    override val actionId get() = R.id.to_auth
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", toLogin)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAuthDirections) return false

        return toLogin == other.toLogin
    }

    override fun hashCode(): Int = if (toLogin) 1 else 0
    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
