/*
 * Decodes the server reply to creating a clan.
 */
package me.dravomex.network.model

import app.model3.Result as ErrorMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as false or null; isSuccess reads the success
 * key.
 */
@Serializable
data class CreateClanResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    val message: String? = null,
    val id: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : ErrorMessage
