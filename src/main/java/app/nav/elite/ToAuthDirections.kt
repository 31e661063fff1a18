/*
 * Describes navigation to the to_auth action with one optional toLogin flag, which defaults to
 * false. Equality and hashing are based only on that flag.
 */
package app.nav.elite

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(
    val toLogin: Boolean = false
) : NavDirections {

    override fun getActionId(): Int {
        return R.id.to_auth
    }

    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The flag is always written, even at its default, so the destination never has to fall
        // back on a missing key.
        __result.putBoolean("toLogin", toLogin)
        return __result
    }

    override fun hashCode(): Int {
        // Only two hash values are possible: 1 for toLogin true and 0 for false.
        return if (toLogin) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToAuthDirections

        if (toLogin != other.toLogin) return false

        return true
    }

    override fun toString(): String {
        return "ToAuth(" +
                "toLogin=" + toLogin +
                ")"
    }
}
