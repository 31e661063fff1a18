/*
 * GETs user/account_info with no request body and no builder, decoding the reply as
 * AccountInfoResponse; the repository's loadAccountInfo casts the Any result back.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AccountInfoResponse

class LoadAccountInfoCall(
    private val repository: ProfileRepository
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<AccountInfoResponse>(
            method = HttpMethod.Get,
            path = "user/account_info",
            bodySerializer = AccountInfoResponse.serializer(),
            null
        )
    }
}
