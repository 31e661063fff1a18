/*
 * Reloads the repository's profile after an edit only when the EditUserProfileResponse reports
 * isSuccess; a response of any other type fails the cast.
 */
package me.dravomex.profile

import me.dravomex.network.model.EditUserProfileResponse

class EditUserProfileResultHandler(
    private val repository: ProfileRepository
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val result = response as EditUserProfileResponse
        if (result.isSuccess) {
            repository.loadProfile()
        }
    }

}
