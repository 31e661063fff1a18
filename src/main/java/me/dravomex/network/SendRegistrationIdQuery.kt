/*
 * When invoked, it places the held FcmRegisterRequest into the value of the given QueryBuilder.
 */
package me.dravomex.network

import me.dravomex.network.model.FcmRegisterRequest
import network.QueryBuilder

class SendRegistrationIdQuery(
    private val request: FcmRegisterRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
