/*
 * POSTs one user report to user/report. The constructor arguments are copied into a
 * UserReportRequest, wrapped in ReportUserBody and sent; the reply is decoded as
 * UserReportResponse and returned as Any, which the repository's reportUser casts back.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.ReportUserBody
import me.dravomex.network.model.UserReportRequest
import me.dravomex.network.model.UserReportResponse
import me.dravomex.profile.report.UserReportSource

class ReportUserCall(
    private val repository: ProfileRepository,
    private val source: UserReportSource,
    private val reportType: Int,
    private val reportedUserId: Int,
    private val objectId: Int?,
    private val other: String?
) : () -> Any {
    /**
     * objectId and other may be null and are passed through as given. The source field is taken
     * from source.requestParam.
     */
    override fun invoke(): Any {
        // reportType and reportedUserId are sent as given; nothing here checks the range of
        // reportType or that reportedUserId is non-zero.
        return repository.priveZoService.request<UserReportRequest, UserReportResponse>(
            method = HttpMethod.Post,
            path = "user/report",
            body = UserReportRequest.serializer(),
            bodySerializer = UserReportResponse.serializer(),
            builder = ReportUserBody(
                UserReportRequest(
                    reportType = reportType,
                    reportedUserId = reportedUserId,
                    source = source.requestParam,
                    objectId = objectId,
                    other = other
                )
            )
        )
    }
}
