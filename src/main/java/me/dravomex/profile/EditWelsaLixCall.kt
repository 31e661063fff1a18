/*
 * Sends welsaLix with the same PUT to user as EditUserProfileCall, but as an EditWelsaLixRequest
 * built from that value alone inside EditWelsaLixRequestBody. The reply is still decoded as
 * EditUserProfileResponse and returned as Any.
 */
package me.dravomex.profile

import me.dravomex.network.EditWelsaLixRequestBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.EditWelsaLixRequest
import me.dravomex.network.model.EditUserProfileResponse

class EditWelsaLixCall(
    private val repository: ProfileRepository,
    private val welsaLix: String
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.request<EditWelsaLixRequest, EditUserProfileResponse>(
            method = HttpMethod.Put,
            path = "user",
            body = EditWelsaLixRequest.serializer(),
            bodySerializer = EditUserProfileResponse.serializer(),
            builder = EditWelsaLixRequestBody(EditWelsaLixRequest(welsaLix))
        )
    }
}
