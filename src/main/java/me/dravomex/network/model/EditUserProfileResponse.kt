/*
 * Deserialized reply to a profile edit, reading success and msg; an absent key leaves isSuccess
 * false and message null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class EditUserProfileResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
) : Result
