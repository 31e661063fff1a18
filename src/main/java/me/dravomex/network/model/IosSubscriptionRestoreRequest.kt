/*
 * Serializable request body pairing a receipt with a flag stored under the JSON key confirmed,
 * which defaults to false; equality, hashing and text form cover both fields.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("me.dravomex.network.model.IosSubscriptionRestoreRequest")
class IosSubscriptionRestoreRequest(
    val receipt: String,
    @SerialName("confirmed")
    val isConfirmed: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IosSubscriptionRestoreRequest) return false

        if (receipt != other.receipt) return false
        if (isConfirmed != other.isConfirmed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receipt.hashCode()
        // The flag adds 1 or 0, so for receipt hash h the result is 31h + 1 when confirmed and 31h
        // otherwise.
        result = 31 * result + (if (isConfirmed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IosSubscriptionRestoreRequest(receipt=$receipt, isConfirmed=$isConfirmed)"
    }
}
