/*
 * Carries the decoded answer to a reservation deletion: a success flag, message, result code and
 * refunded coins, each falling back to its default when its key is missing. Equality and hashing
 * run over all four fields in the same order, which keeps the two consistent.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
class ReservationDeleteResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("result_code")
    val resultCode: Int? = null,

    @SerialName("refund_coin")
    val refundCoin: Int? = null,
) : Result {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationDeleteResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (resultCode != other.resultCode) return false
        if (refundCoin != other.refundCoin) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so success true with only refundCoin 5 gives 1, 31, 961, then 29791 +
        // 5 = 29796.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        result = 31 * result + (refundCoin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationDeleteResponse(isSuccess=$isSuccess, message=$message, resultCode=$resultCode, refundCoin=$refundCoin)"
    }
}
