/*
 * Navigation action to the to_auth destination carrying one boolean, toLogin, under the key of the
 * same name. Equality and hashCode use only that flag: true hashes to 1 and false to 0, so equal
 * directions hash alike.
 */
package app.clan.channel

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {

    override fun getActionId(): Int = R.id.to_auth

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putBoolean("toLogin", this@ToAuthDirections.toLogin)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ( other == null || javaClass != other.javaClass) return false

        other as ToAuthDirections
        return toLogin == other.toLogin
    }

    override fun hashCode(): Int {
        return if (toLogin) 1 else 0
    }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
