/*
 * Serializable rating reply whose JSON keys map to Kotlin names through SerialName.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent success key decodes as false.
 */
@Serializable
data class RatingResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null
) : Result
