/*
 * Declares fields shared by every transaction record subtype.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class TransactionItem : Parcelable {
    /**
     * Only type is required; every other field is nullable.
     */
    abstract val description: String?
    abstract val expiresAt: Long?
    abstract val quantity: Int?
    abstract val completed: Boolean?
    abstract val refundable: Boolean?
    abstract val type: Int
    abstract val timestamp: Long?
}
