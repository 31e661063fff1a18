/*
 * Describes a navigation action to to_auth that carries one toLogin flag. The flag is written
 * under the key "toLogin" each time the arguments are requested, and equality and hash depend only
 * on that flag.
 */
package app.friendship2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthWithLoginDirections(
    val toLogin: Boolean = false
) : NavDirections {
    override fun getArguments() = Bundle().apply {
        putBoolean("toLogin", this@ToAuthWithLoginDirections.toLogin)
    }

    override fun getActionId() = R.id.to_auth

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToAuthWithLoginDirections

        if (toLogin != other.toLogin) return false

        return true
    }

    override fun hashCode(): Int {
        return if (toLogin) 1 else 0
    }

    override fun toString() = "ToAuth(toLogin=$toLogin)"
}
