/*
 * Navigation action to the selector screen that carries a result key and a selector definition
 * packed as a Parcelable or a Serializable.
 */
package app.pvp.matcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R

data class ToSelectorDirections(
    val resultKey: String,
    val definition: ProxySelectorDefinition,
) : NavDirections {
    override val actionId: Int = R.id.to_selector

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", resultKey)
            // The check is made on the declared class, not on the instance, so the same branch is
            // taken for every instance; Parcelable wins when the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                result.putParcelable("definition", definition as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                result.putSerializable("definition", definition as Serializable)
            } else {
                // Thrown on every read of arguments when the class implements neither interface.
                throw UnsupportedOperationException(ProxySelectorDefinition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String = "ToSelector(resultKey=$resultKey, definition=$definition)"
}
