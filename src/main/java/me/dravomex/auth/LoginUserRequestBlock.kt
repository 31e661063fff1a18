/*
 * Wraps a login call as a zero-argument function. Each invoke POSTs the stored LoginRequest to
 * "auth/login" through the repository's service and decodes the reply as an AuthResponse.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.LoginRequest

class LoginUserRequestBlock(private val repository: AuthRepository, private val loginRequest: LoginRequest) :
	() -> AuthResponse {

	override fun invoke(): AuthResponse {
		return repository.service.requestWithBody(HttpMethod.Post, "auth/login", LoginRequest.serializer(), AuthResponse.serializer()) {
			loginRequest
		}
	}
}
