/*
 * GETs user/live_location with no body or builder and decodes UserLocationResponse; this is the
 * same path that UpdateUserLocationCall posts coordinates to.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserLocationResponse

class LoadUserLocationCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<UserLocationResponse>(
            method = HttpMethod.Get,
            path = "user/live_location",
            bodySerializer = UserLocationResponse.serializer(),
            null
        )
    }
}
