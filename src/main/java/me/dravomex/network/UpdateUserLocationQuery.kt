/*
 * Module-internal query builder block that only sets the UserLocationRequest as the QueryBuilder's
 * value.
 */
package me.dravomex.network

import me.dravomex.network.model.UserLocationRequest
import network.QueryBuilder

internal class UpdateUserLocationQuery(
    private val request: UserLocationRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }

}
