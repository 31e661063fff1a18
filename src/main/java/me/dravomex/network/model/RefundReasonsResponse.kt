package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The refund reasons offered for one transaction. */
@Serializable
data class RefundReasonsResponse(
    @SerialName("options") val options: List<RefundOption>? = null,
)
