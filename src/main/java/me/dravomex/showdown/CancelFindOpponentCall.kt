/*
 * Cancels a pending opponent search by sending a DELETE for the stored battle id to
 * matchmaker/cancel and returning the decoded result-code response.
 */
package me.dravomex.showdown

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import repository.PvpShowdownRepository

class CancelFindOpponentCall(
    private val repository: PvpShowdownRepository,
    private val battleId: String,
) : () -> BaseResultCodeResponse {
    override fun invoke(): BaseResultCodeResponse {
        return repository.priveZoService
            .request(
                HttpMethod.Delete,
                "matchmaker/cancel/$battleId",
                BaseResultCodeResponse.serializer(),
                null,
            )
    }
}
