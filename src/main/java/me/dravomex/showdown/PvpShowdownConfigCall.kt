/*
 * Fetches the matchmaker configuration with a GET to matchmaker/config and returns it decoded.
 * Unlike the find and silhouette calls, it builds no request object.
 */
package me.dravomex.showdown

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.PvpShowdownConfigResponse
import repository.PvpShowdownRepository

class PvpShowdownConfigCall(
    private val repository: PvpShowdownRepository,
) : () -> PvpShowdownConfigResponse {
    override fun invoke(): PvpShowdownConfigResponse {
        return repository.priveZoService
            .request(
                HttpMethod.Get,
                "matchmaker/config",
                PvpShowdownConfigResponse.serializer(),
                null,
            )
    }
}
