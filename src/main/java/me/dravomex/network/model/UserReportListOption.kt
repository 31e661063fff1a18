/*
 * Holds one report choice; decoding its text needs a contextual StringDesc serializer registered
 * at runtime.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import text.StringDesc
import kotlinx.serialization.Contextual

@Serializable
data class UserReportListOption(
    @JvmField val order: Int,
    @Contextual val text: StringDesc,
    val showsFreeText: Boolean = false
)
