/*
 * Serializable request body holding a single receipt string; two requests are equal, hash alike
 * and print alike exactly when their receipts match.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("me.dravomex.network.model.IosIapRequest")
class IosIapRequest(
    val receipt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IosIapRequest) return false

        if (receipt != other.receipt) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the receipt alone, consistent with equals comparing only the receipt.
        return receipt.hashCode()
    }

    override fun toString(): String {
        return "IosIapRequest(receipt=$receipt)"
    }
}
