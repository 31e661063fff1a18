/*
 * Describes navigation along the to_auth action with a single boolean argument stored under the
 * key "toLogin". Equality and hash depend only on that flag, so two instances with the same flag
 * are interchangeable.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(
    val toLogin: Boolean = false
) : NavDirections {

    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", this.toLogin)
        return result
    }

    override fun hashCode(): Int {
        val result = if (this.toLogin) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAuthDirections) return false
        return toLogin == other.toLogin
    }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
