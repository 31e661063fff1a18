/*
 * Describes navigation to the to_auth destination, carrying one toLogin flag in its argument
 * Bundle and compared by that flag alone.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.to_auth

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", this.toLogin)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAuthDirections) return false
        if (this.toLogin != other.toLogin) return false
        return true
    }

    /**
     * Yields 1 when toLogin is true and 0 when it is false, since 31 times the starting 0 adds
     * nothing.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (this.toLogin) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ToAuth(toLogin=${this.toLogin})"
    }
}
