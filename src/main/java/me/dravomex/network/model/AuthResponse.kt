/*
 * Holds a decoded authentication reply, mapping JSON keys onto Kotlin property names.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be absent.
 */
@Serializable
data class AuthResponse(
	@SerialName("success")
	var isSuccess: Boolean = false,
	@SerialName("session")
	var session: SessionResponse? = null,
	@SerialName("msg")
	var message: String? = null,
	@SerialName("result_code")
	var resultCode: Int? = null
)
