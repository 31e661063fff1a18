/*
 * Fetches the own profile whatever repository.userId holds.
 */
package me.dravomex.profile

class LoadUserProfileCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.getOwnUserProfile()
    }
}
