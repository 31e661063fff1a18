/*
 * Describes the navigation action R.id.to_auth with one boolean argument, "toLogin". Equality and
 * hashing follow that flag alone.
 */
package app.raid.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            this.putBoolean("toLogin", toLogin)
        }

    override val actionId: Int
        get() = R.id.to_auth

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAuthDirections) return false

        if (toLogin != other.toLogin) return false

        return true
    }

    override fun hashCode(): Int {
        return if (toLogin) 1 else 0
    }

    override fun toString(): String {
        return "ToAuth(toLogin=$toLogin)"
    }
}
