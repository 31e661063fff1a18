/*
 * Turns a clan share token into a ClanShareTokenConvertResponse with a GET to
 * clan/convert/{token}, sent each time the object is invoked. ClanRepository.convertClanToken
 * hands it to its request manager.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClanShareTokenConvertResponse

class ConvertClanTokenCall(
    private val repository: ClanRepository,
    private val token: String
) : Function0<ClanShareTokenConvertResponse> {
    override fun invoke(): ClanShareTokenConvertResponse {
        return repository.service.requestNoBody(
            method = HttpMethod.Get,
            path = "clan/convert/${token}",
            bodySerializer = ClanShareTokenConvertResponse.serializer(),
            builder = null
        )
    }
}
