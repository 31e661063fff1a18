/*
 * Rebuilds the destination's argument holder from the Bundle written by
 * ToTransactionDetailsDirections. fromBundle requires the "transactionItem" key to be present with
 * a non-null value, and the item type to be Parcelable or Serializable. If any of these fails, it
 * throws instead of returning. Equality, hashing and toString follow the single item.
 */
package app.coin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.network.model.TransactionItem
import java.io.Serializable

class TransactionDetailsFragmentArgs(
    val transactionItem: TransactionItem
) : NavArgs {

    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's TransactionItem class
            // instead of failing with the default system loader.
            bundle.setClassLoader(TransactionDetailsFragmentArgs::class.java.classLoader)
            val __transactionItem : TransactionItem?
            if (bundle.containsKey("transactionItem")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionItem::class.java)) {
                    // The Bundle is read with get and cast, which works for both the Parcelable
                    // and the Serializable storage forms. A stored value of another type makes the
                    // cast throw ClassCastException.
                    __transactionItem = bundle.get("transactionItem") as TransactionItem?
                } else {
                    throw UnsupportedOperationException(TransactionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key,
                // because the property is non-null.
                if (__transactionItem == null) {
                    throw IllegalArgumentException("Argument \"transactionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so an absent key is an error rather than a
                // fallback value.
                throw IllegalArgumentException("Required argument \"transactionItem\" is missing and does not have an android:defaultValue")
            }
            return TransactionDetailsFragmentArgs(__transactionItem)
        }
    }

    override fun hashCode(): Int {
        return transactionItem.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TransactionDetailsFragmentArgs

        if (transactionItem != other.transactionItem) return false

        return true
    }

    override fun toString(): String {
        return "TransactionDetailsFragmentArgs(" +
                "transactionItem=" + transactionItem +
                ")"
    }
}
