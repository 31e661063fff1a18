/*
 * Describes the R.id.to_counter_details action. Its single CounterInformation argument is stored
 * under "counterInformation". Equality and hash follow that object.
 */
package app.raid.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.strings.ClassNameFormatter
import me.dravomex.network.model.CounterInformation
import me.pokemate.R
import java.io.Serializable

class ToCounterDetailsDirections(val counterInformation: CounterInformation) : NavDirections {
    /**
     * The getter builds a new Bundle on every access, so any exception below is raised each time
     * arguments is read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the instance, so the same branch runs
            // on every call. Parcelable is preferred, and Serializable is used only if the class
            // is not Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CounterInformation::class.java)) {
                putParcelable("counterInformation", this@ToCounterDetailsDirections.counterInformation)
            } else if (Serializable::class.java.isAssignableFrom(CounterInformation::class.java)) {
                putSerializable(
                    "counterInformation",
                    this@ToCounterDetailsDirections.counterInformation as Serializable
                )
            } else {
                // Reached only when the class implements neither interface. The message is the
                // class name followed by the given suffix, as built by ClassNameFormatter.
                throw UnsupportedOperationException(
                    ClassNameFormatter.format(
                        CounterInformation::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
        }

    override val actionId: Int
        get() = R.id.to_counter_details

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCounterDetailsDirections) return false

        if (counterInformation != other.counterInformation) return false

        return true
    }

    /**
     * Delegates to CounterInformation, so equal objects give equal hashes only if its equals and
     * hashCode agree.
     */
    override fun hashCode(): Int {
        return counterInformation.hashCode()
    }

    override fun toString(): String {
        return "ToCounterDetails(counterInformation=$counterInformation)"
    }
}
