/*
 * Sends EditUserProfileRequest with PUT to user, wrapped in EditUserProfileBody, and decodes the
 * reply as EditUserProfileResponse, returned untyped. EditUserProfileResultHandler takes that
 * response type and reloads the profile when it reports success.
 */
package me.dravomex.profile

import me.dravomex.network.EditUserProfileBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.EditUserProfileRequest
import me.dravomex.network.model.EditUserProfileResponse

class EditUserProfileCall(
    private val repository: ProfileRepository,
    private val request: EditUserProfileRequest
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.request<EditUserProfileRequest, EditUserProfileResponse>(
            method = HttpMethod.Put,
            path = "user",
            body = EditUserProfileRequest.serializer(),
            bodySerializer = EditUserProfileResponse.serializer(),
            builder = EditUserProfileBody(request)
        )
    }
}
