/*
 * Navigation directions for the to_auth action that carry a single toLogin flag. Equality and
 * hashing depend only on that flag, so two instances with the same flag are equal.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false): NavDirections {

    override val actionId = R.id.to_auth;

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so edits to a returned Bundle are not kept.
            var result = Bundle()
            result.putBoolean("toLogin",this.toLogin)
            return result;
        }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ToAuthDirections) return false

        if(this.toLogin != other.toLogin) return false

        return true
    }

    /**
     * Maps true to 1 and false to 0, which matches equals.
     */
    override fun hashCode() = if (this.toLogin) 1 else 0
    override fun toString() = "ToAuth(toLogin=${toLogin})"
}
