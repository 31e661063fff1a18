package me.dravomex.network

import me.dravomex.network.model.UserReportRequest
import network.QueryBuilder

/**
 * The user report becomes the body, encoded only with a serializer.
 */
class ReportUserBody(private val request: UserReportRequest) : (QueryBuilder) -> Unit {
    override fun invoke(queryBuilder: QueryBuilder) {
        queryBuilder.value = request
    }
}
