/*
 * Reloads the repository's profile whatever the response says; the cast only requires it to be a
 * BaseResponse.
 */
package me.dravomex.profile

import me.dravomex.network.model.BaseResponse

class RemoveTradeItemResultHandler(
    private val repository: ProfileRepository
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        response as BaseResponse
        repository.loadProfile()
    }
}
