/*
 * Describes navigation to the to_selector action with a result key and a ProxySelectorDefinition
 * as arguments. The definition is written to the Bundle through whichever of Parcelable or
 * Serializable its class implements. Equality and hashing depend on both the key and the
 * definition's own equals and hashCode.
 */
package app.coin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import java.io.Serializable

class ToSelectorDirections(
    val resultKey: String,
    val definition: ProxySelectorDefinition
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_selector
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("resultKey", resultKey)
        // The branch is chosen by the ProxySelectorDefinition type and is therefore the same for
        // every instance. The cast cannot fail once this check passes.
        if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
            __result.putParcelable("definition", definition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
            __result.putSerializable("definition", definition as Serializable)
        } else {
            // The throw comes only when the argument Bundle is requested, so constructing the
            // directions object always succeeds.
            throw UnsupportedOperationException(ProxySelectorDefinition::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun hashCode(): Int {
        var __result = resultKey.hashCode()
        __result = 31 * __result + definition.hashCode()
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToSelectorDirections

        if (resultKey != other.resultKey) return false
        if (definition != other.definition) return false

        return true
    }

    override fun toString(): String {
        return "ToSelector(" +
                "resultKey=" + resultKey +
                ", definition=" + definition +
                ")"
    }
}
