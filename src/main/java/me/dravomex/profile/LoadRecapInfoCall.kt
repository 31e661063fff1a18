/*
 * GETs user/recap with no body or builder and decodes the reply as RecapInfoResponse, which the
 * repository's loadRecapInfo casts back from Any.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.RecapInfoResponse

class LoadRecapInfoCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<RecapInfoResponse>(
            method = HttpMethod.Get,
            path = "user/recap",
            bodySerializer = RecapInfoResponse.serializer(),
            null
        )
    }
}
