/*
 * Describes navigation to the to_request_refund action with a result key string and a
 * TransactionItem as arguments. When the Bundle is built, the item is stored as Parcelable or
 * Serializable, depending on which interface the TransactionItem class implements. If it
 * implements neither, building the arguments throws. Equality and hashing combine both values.
 */
package app.coin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.TransactionItem
import me.pokemate.R
import java.io.Serializable

class ToRequestRefundDirections(
    val resultKey: String,
    val transactionItem: TransactionItem
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_request_refund
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("resultKey", resultKey)
        // The test is on the TransactionItem class, not on the instance, so every instance takes
        // the same branch. Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(TransactionItem::class.java)) {
            __result.putParcelable("transactionItem", transactionItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionItem::class.java)) {
            __result.putSerializable("transactionItem", transactionItem as Serializable)
        } else {
            // The failure happens when arguments is read, not when the object is constructed.
            throw UnsupportedOperationException(TransactionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override fun hashCode(): Int {
        var __result = resultKey.hashCode()
        // The hash is 31 times the key's hash plus the item's hash, so the order of the two values
        // matters.
        __result = 31 * __result + transactionItem.hashCode()
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToRequestRefundDirections

        if (resultKey != other.resultKey) return false
        if (transactionItem != other.transactionItem) return false

        return true
    }

    override fun toString(): String {
        return "ToRequestRefund(" +
                "resultKey=" + resultKey +
                ", transactionItem=" + transactionItem +
                ")"
    }
}
