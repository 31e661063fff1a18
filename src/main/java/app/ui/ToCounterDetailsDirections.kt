/*
 * Describes navigation to the to_counter_details destination. It packs one CounterInformation
 * value into its argument Bundle under the key counterInformation and compares by that value.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.CounterInformation
import me.pokemate.R

class ToCounterDetailsDirections(val counterInformation: CounterInformation) : NavDirections {
    override val actionId: Int = R.id.to_counter_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test checks the declared class, not the instance, so every call takes the same
            // branch. When a type is both Parcelable and Serializable, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(CounterInformation::class.java)) {
                result.putParcelable("counterInformation", this.counterInformation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CounterInformation::class.java)) {
                result.putSerializable("counterInformation", this.counterInformation as Serializable)
            } else {
                // This throws when arguments is read, not when the object is built, so an
                // unsupported type fails only at the first read of arguments.
                throw UnsupportedOperationException(CounterInformation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToCounterDetailsDirections) return false
        if (this.counterInformation != other.counterInformation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.counterInformation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToCounterDetails(counterInformation=${this.counterInformation})"
    }
}
