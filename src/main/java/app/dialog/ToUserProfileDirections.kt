/*
 * Navigation directions for the to_user_profile action with one userId argument. They are built
 * like the to_profile directions, but navigation runs through a different action id.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToUserProfileDirections(val userId: Int = 0): NavDirections {

    override val actionId = R.id.to_user_profile

    override val arguments: Bundle
        get() {
            // Every read returns a fresh Bundle whose userId key holds this id.
            var result = Bundle()
            result.putInt("userId",this.userId)
            return result;
        }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ToUserProfileDirections) return false

        if(this.userId != other.userId) return false

        return true
    }

    override fun hashCode() = this.userId.hashCode()
    override fun toString() = "ToUserProfile(userId=${userId})"
}
