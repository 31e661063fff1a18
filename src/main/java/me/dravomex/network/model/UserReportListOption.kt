package me.dravomex.network.model

import kotlinx.serialization.Serializable
import text.StringDesc

/**
 * A payload without showsFreeText decodes with it false.
 */
@Serializable
data class UserReportListOption(
    val order: Int,
    val text: StringDesc,
    val showsFreeText: Boolean = false
)
