/*
 * Holds the JSON reply to a host reward claim, read from the keys success, msg and result_code,
 * with the success flag exposed through the Result interface. Every field has a default, so a
 * missing key decodes as false or null. Equality, hashing and toString all work by value over all
 * three fields.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HostClaimRewardResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostClaimRewardResponse) return false

        if (this.isSuccess != other.isSuccess) return false
        if (this.message != other.message) return false
        if (this.resultCode != other.resultCode) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0, then each nullable field is folded in with multiplier
        // 31, with null counting as 0; for example false, null, 5 gives 31*(31*0+0)+5 = 5.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HostClaimRewardResponse(" +
            "isSuccess=$isSuccess, " +
            "message=$message, " +
            "resultCode=$resultCode" +
        ")"
    }
}
