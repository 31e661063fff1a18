/*
 * Holds a decoded JSON reply with a success flag, optional message, user id, list of strings and
 * result code, mapped from snake_case keys through @SerialName. Every property has a default, so a
 * key absent from the payload decodes to false or null instead of failing. Equality, hashing and
 * the string form all cover the same five properties.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
class SearchUserAppsResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("user_apps") val userApps: List<String>? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchUserAppsResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (userId != other.userId) return false
        // Lists compare by content and order, so the same strings in a different order make two
        // responses unequal.
        if (userApps != other.userApps) return false
        if (resultCode != other.resultCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 for the flag, then folds in each nullable field with the 31 multiplier,
        // with nulls adding 0; for example, a success with every other field null gives 1·31⁴ =
        // 923521.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userApps?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchUserAppsResponse(isSuccess=$isSuccess, message=$message, userId=$userId, userApps=$userApps, resultCode=$resultCode)"
    }
}
