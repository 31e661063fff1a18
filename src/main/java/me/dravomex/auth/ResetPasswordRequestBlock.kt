/*
 * Wraps a password reset as a function. Each invoke POSTs the stored ResetPasswordRequest to
 * "forget_password" and decodes only a BaseResponse, not an AuthResponse.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.ResetPasswordRequest

class ResetPasswordRequestBlock(private val repository: AuthRepository, private val request: ResetPasswordRequest) :
	() -> BaseResponse {

	override fun invoke(): BaseResponse {
		return repository.service.requestWithBody(HttpMethod.Post, "forget_password", ResetPasswordRequest.serializer(), BaseResponse.serializer()) {
			request
		}
	}
}
