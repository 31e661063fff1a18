/*
 * Reloads the repository's profile only when the BaseResponse reports isSuccess; a response of
 * another type fails the cast.
 */
package me.dravomex.profile

import me.dravomex.network.model.BaseResponse

class VerifyUserProfileResultHandler(
    private val repository: ProfileRepository
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val result = response as BaseResponse
        if (result.isSuccess) {
            repository.loadProfile()
        }
    }

}
