/*
 * A successful response clears the saved user id by saving null, and an unsuccessful one leaves it
 * as it is.
 */
package me.dravomex.auth

import authdata.AuthRepository
import me.dravomex.network.model.AuthResponse

class LogoutResultHandler(private val repository: AuthRepository) : (AuthResponse) -> Unit {

	override fun invoke(response: AuthResponse) {
		if (response.isSuccess) {
			repository.authManager.saveUserId(null)
		}
	}
}
