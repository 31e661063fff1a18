/*
 * Request body for reporting a user, sent with snake_case JSON keys.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so decoding requires their keys.
 */
@Serializable
data class UserReportRequest(
    @SerialName("report_type") val reportType: Int,
    @SerialName("reported_user_id") val reportedUserId: Int,
    @SerialName("source") val source: String,
    @SerialName("object_id") val objectId: Int?,
    @SerialName("other") val other: String?
)
