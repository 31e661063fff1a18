/*
 * Wraps a logout call as a function. Each invoke POSTs the stored LogoutRequest to "auth/logout"
 * and decodes the reply as an AuthResponse.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LogoutRequest

class LogoutRequestBlock(private val repository: AuthRepository, private val request: LogoutRequest) :
	() -> AuthResponse {

	override fun invoke(): AuthResponse {
		return repository.service.requestWithBody(HttpMethod.Post, "auth/logout", LogoutRequest.serializer(), AuthResponse.serializer()) {
			request
		}
	}
}
