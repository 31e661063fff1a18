/*
 * Query builder block that only sets the VerifyProfileRequest as the QueryBuilder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.VerifyProfileRequest
import network.QueryBuilder

class VerifyUserProfileQuery(
    private val request: VerifyProfileRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }

}
