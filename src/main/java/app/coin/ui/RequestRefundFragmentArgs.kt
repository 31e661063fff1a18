/*
 * Rebuilds the refund screen's arguments from a Bundle. It needs a non-null resultKey string and a
 * non-null TransactionItem and throws IllegalArgumentException when either is missing or null.
 */
package app.coin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.network.model.TransactionItem

data class RequestRefundFragmentArgs(
    val resultKey: String,
    val transactionItem: TransactionItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestRefundFragmentArgs {
            // The class loader lets the Bundle unmarshal the app's own TransactionItem class.
            bundle.classLoader = RequestRefundFragmentArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }

            val __transactionItem : TransactionItem?
            if (bundle.containsKey("transactionItem")) {
                // TransactionItem is read with Bundle.get and a cast, which works only for a
                // Parcelable or Serializable type; for any other type
                // UnsupportedOperationException is thrown before anything is read.
                if (!Parcelable::class.java.isAssignableFrom(TransactionItem::class.java) && !Serializable::class.java.isAssignableFrom(TransactionItem::class.java)) {
                    throw UnsupportedOperationException(TransactionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __transactionItem = bundle.get("transactionItem") as TransactionItem?
                if (__transactionItem == null) {
                    throw IllegalArgumentException("Argument \"transactionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionItem\" is missing and does not have an android:defaultValue")
            }

            // Every path that leaves a value null has already thrown, so both locals are
            // smart-cast to non-null here.
            return RequestRefundFragmentArgs(__resultKey, __transactionItem)
        }
    }
}
