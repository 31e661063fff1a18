/*
 * Wraps registration as a zero-argument function. Each invoke POSTs the stored RegisterRequest to
 * "auth/register" via the repository's service and returns the decoded AuthResponse.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest

class RegisterUserRequestBlock(
	private val repository: AuthRepository, private val registerRequest: RegisterRequest
) : () -> AuthResponse {

	override fun invoke(): AuthResponse {
		return repository.service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
			registerRequest
		}
	}
}
