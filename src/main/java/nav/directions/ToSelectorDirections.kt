/*
 * Describes navigation to the to_selector destination with a string resultKey and a
 * ProxySelectorDefinition. Both are written to a new Bundle on each read, and equality and hashing
 * use both fields.
 */
package nav.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R

class ToSelectorDirections(
    val resultKey: String,
    val definition: ProxySelectorDefinition,
) : NavDirections {
    override val actionId: Int = R.id.to_selector

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // Only the definition needs the type test, because resultKey always goes in with
            // putString.
            if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                result.putParcelable("definition", this.definition as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                result.putSerializable("definition", this.definition as Serializable)
            } else {
                // Thrown on each read of arguments, never from the constructor.
                throw UnsupportedOperationException(ProxySelectorDefinition::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToSelectorDirections) return false
        if (this.resultKey != other.resultKey) return false
        if (this.definition != other.definition) return false
        return true
    }

    /**
     * Example: resultKey "a" (hash 97) and a definition hashing to h give (0*31+97)*31+h = 3007+h,
     * which wraps on overflow like any Int.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.resultKey.hashCode()
        result = 31 * result + this.definition.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToSelector(resultKey=${this.resultKey}, definition=${this.definition})"
    }
}
