/*
 * Picks the endpoint from repository.userId: 0 or the signed-in id loads the own profile, any
 * other id, such as 42, loads that user's.
 */
package me.dravomex.profile

class GetUserProfileCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return if (repository.userId != 0 && repository.userId != repository.authManager.currentUserId()) {
            repository.priveZoService.getUserProfile(repository.userId)
        } else {
            repository.priveZoService.getOwnUserProfile()
        }
    }
}
