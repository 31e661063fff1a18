/*
 * On success, saves the new session's user id, or null if the session is absent, to the
 * AuthManager. Failed responses are ignored.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.model.AuthResponse

class RegisterUserResultHandler(private val repository: AuthRepository) : (AuthResponse) -> Unit {

	override fun invoke(response: AuthResponse) {
		if (response.isSuccess) {
			repository.authManager.saveUserId(response.session?.userId)
		}
	}
}
