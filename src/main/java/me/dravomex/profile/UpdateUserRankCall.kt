/*
 * POSTs rank to user/rank as an UpdateUserRankRequest inside UpdateUserRankQuery and decodes a
 * BaseResultCodeResponse, the only call here using that response type. The value goes out
 * unchecked and the reply returns as Any.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.UpdateUserRankQuery
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.UpdateUserRankRequest

class UpdateUserRankCall(
    private val repository: ProfileRepository,
    private val rank: Int
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.request<UpdateUserRankRequest, BaseResultCodeResponse>(
            method = HttpMethod.Post,
            path = "user/rank",
            body = UpdateUserRankRequest.serializer(),
            bodySerializer = BaseResultCodeResponse.serializer(),
            builder = UpdateUserRankQuery(UpdateUserRankRequest(rank))
        )
    }
}
