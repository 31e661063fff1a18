/*
 * POSTs the given EditEmailRequest to user/change_email, wrapped in EditEmailBody. The body
 * argument carries the request serializer and bodySerializer carries the response one, so the
 * reply decodes as EditEmailResponse and returns as Any.
 */
package me.dravomex.profile

import me.dravomex.network.EditEmailBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.EditEmailRequest
import me.dravomex.network.model.EditEmailResponse

class EditEmailCall(
    private val repository: ProfileRepository,
    private val request: EditEmailRequest
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.request<EditEmailRequest, EditEmailResponse>(
            method = HttpMethod.Post,
            path = "user/change_email",
            body = EditEmailRequest.serializer(),
            bodySerializer = EditEmailResponse.serializer(),
            builder = EditEmailBody(request)
        )
    }
}
