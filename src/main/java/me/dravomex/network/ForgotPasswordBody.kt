/*
 * Stores the ResetPasswordRequest as QueryBuilder.value, so request() serializes it into the JSON
 * request body.
 */
package me.dravomex.network

import me.dravomex.network.model.ResetPasswordRequest
import network.QueryBuilder

class ForgotPasswordBody(private val request: ResetPasswordRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
