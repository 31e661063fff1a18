/*
 * Hands its UserReportRequest to a QueryBuilder by assigning it as the builder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.UserReportRequest
import network.QueryBuilder

class ReportUserQuery(
    private val request: UserReportRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
