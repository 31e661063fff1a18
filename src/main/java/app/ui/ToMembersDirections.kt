/*
 * Describes navigation to the to_members destination with an int brideNorId and a displayJoin
 * flag. Both are always written to the Bundle, and comparison uses both.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToMembersDirections(
    val brideNorId: Int,
    val displayJoin: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.to_members

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so a change made to one returned Bundle never
            // reaches the next.
            val result = Bundle()
            result.putInt("brideNorId", this.brideNorId)
            result.putBoolean("displayJoin", this.displayJoin)
            return result
        }

    /**
     * Matches hashCode field for field, so equal directions always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToMembersDirections) return false
        if (this.brideNorId != other.brideNorId) return false
        if (this.displayJoin != other.displayJoin) return false
        return true
    }

    /**
     * Example: brideNorId 7 and displayJoin true give (0*31+7)*31+1 = 218.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.brideNorId
        result = 31 * result + if (this.displayJoin) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ToMembers(brideNorId=${this.brideNorId}, displayJoin=${this.displayJoin})"
    }
}
