/*
 * Query builder block that only sets the UpdateBrideNorPrivacyRequest as the QueryBuilder's value,
 * with no other parameters.
 */
package me.dravomex.network

import me.dravomex.network.model.UpdateBrideNorPrivacyRequest
import network.QueryBuilder

class UpdateRoomPrivacyQuery(
    private val request: UpdateBrideNorPrivacyRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }
}
