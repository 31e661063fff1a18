/*
 * Navigation action with the same to_selector action id, argument keys and toString text as
 * ToSelectorDirections, packing a result key and a ProxySelectorDefinition.
 */
package app.pvp.matcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import java.io.Serializable

data class ToSelectorLegacyDirections(val resultKey: String, val definition: ProxySelectorDefinition) : NavDirections {
    override val actionId: Int
        get() = R.id.to_selector

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("resultKey", resultKey)
            // The definition is stored as Parcelable when its class implements that interface,
            // otherwise as Serializable. If it implements neither, each read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                putParcelable("definition", definition as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                putSerializable("definition", definition as Serializable)
            } else {
                throw UnsupportedOperationException(""+ ProxySelectorDefinition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ToSelector(resultKey=$resultKey, definition=$definition)"
}
