/*
 * Describes navigation along R.id.to_auth with one Boolean, toLogin, which defaults to false. The
 * arguments getter builds a fresh Bundle on every read, holding toLogin under the same key name.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public class ToAuthDirections(
    public val toLogin: Boolean = false,
) : NavDirections {
    override public val actionId: Int = R.id.to_auth

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", this.toLogin)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToAuthDirections) return false
        if (this.toLogin != other.toLogin) return false
        return true
    }

    /**
     * true hashes to 1 and false to 0, matching equals, which compares only toLogin.
     */
    override public fun hashCode(): Int = if (toLogin) 1 else 0

    override public fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
