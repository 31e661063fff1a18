/*
 * Serializable request body carrying one receipt string, with equality, hashing and text form all
 * based on that receipt alone.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("me.dravomex.network.model.IosSubscriptionCheckRequest")
class IosSubscriptionCheckRequest(
    val receipt: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IosSubscriptionCheckRequest) return false

        if (receipt != other.receipt) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal receipts give equal hashes, matching equals, which compares only the receipt.
        return receipt.hashCode()
    }

    override fun toString(): String {
        return "IosSubscriptionCheckRequest(receipt=$receipt)"
    }
}
