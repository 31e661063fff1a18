/*
 * GETs user/settings/privacy with no body or builder and decodes PrivacySettingsResponse;
 * UpdatePrivacySettingsCall posts to this same path, and the repository casts the result back.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PrivacySettingsResponse

class LoadPrivacySettingsCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<PrivacySettingsResponse>(
            method = HttpMethod.Get,
            path = "user/settings/privacy",
            bodySerializer = PrivacySettingsResponse.serializer(),
            null
        )
    }
}
