/*
 * Describes navigation to the to_auth action with a toLogin flag that defaults to false and is
 * written under "toLogin" into a new Bundle on each request. Equal flags mean equal objects, and
 * the hash is 1 for true and 0 for false.
 */
package app.navigation.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(
    val toLogin: Boolean = false
) : NavDirections {
    override fun getArguments() = Bundle().apply {
        putBoolean("toLogin", this@ToAuthDirections.toLogin)
    }

    override fun getActionId() = R.id.to_auth

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToAuthDirections

        if (toLogin != other.toLogin) return false

        return true
    }

    override fun hashCode(): Int {
        return if (toLogin) 1 else 0
    }

    override fun toString() = "ToAuth(toLogin=$toLogin)"
}
