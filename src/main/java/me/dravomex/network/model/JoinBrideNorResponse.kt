/*
 * Models a server reply with a success flag, optional text and optional code, and exposes the flag
 * as Result.isSuccess. The JSON keys msg and result_code fill message and resultCode; a missing
 * key keeps its default, so an empty JSON object decodes as an unsuccessful reply.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class JoinBrideNorResponse(
    val success: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result {

    override val isSuccess get() = success

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinBrideNorResponse) return false

        if (success != other.success) return false
        if (message != other.message) return false
        if (resultCode != other.resultCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0, then multiplies by 31 and adds each field's hash, with nulls
        // counting as 0. For example, success=true with both fields null gives 1, then 31, then
        // 961.
        var result = if (success) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JoinBrideNorResponse(" +
                "isSuccess=$success, " +
                "message=$message, " +
                "resultCode=$resultCode" +
                ")"
    }

}
