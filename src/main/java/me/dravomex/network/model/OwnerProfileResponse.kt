/*
 * Decodes a reply carrying an owner profile and exposes its success flag through the Result
 * interface.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Missing keys fall back to defaults: isSuccess false, message and user null.
 */
@Serializable
data class OwnerProfileResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val user: OwnerProfile? = null,
) : Result
