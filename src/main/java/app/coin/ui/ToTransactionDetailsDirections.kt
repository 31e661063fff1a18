/*
 * Describes navigation to the to_transaction_details action with a single TransactionItem argument
 * under the key "transactionItem". TransactionDetailsFragmentArgs reads back that same key. Two
 * instances are equal exactly when their items are equal, so the item's own equals and hashCode
 * decide.
 */
package app.coin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.TransactionItem
import me.pokemate.R
import java.io.Serializable

class ToTransactionDetailsDirections(
    val transactionItem: TransactionItem
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_transaction_details
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        // The storage form is picked from the TransactionItem class: Parcelable first, then
        // Serializable. Any other type makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TransactionItem::class.java)) {
            __result.putParcelable("transactionItem", transactionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionItem::class.java)) {
            __result.putSerializable("transactionItem", transactionItem as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun hashCode(): Int {
        // With one argument there is no combining step, so the item's hash is returned unchanged.
        return transactionItem.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToTransactionDetailsDirections

        if (transactionItem != other.transactionItem) return false

        return true
    }

    override fun toString(): String {
        return "ToTransactionDetails(" +
                "transactionItem=" + transactionItem +
                ")"
    }
}
