/*
 * Decodes an alert whose serial name is "simple"; only message is required, so an absent title,
 * button, object_id or ack_type becomes null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("simple")
data class SimpleAlert(
    val title: String? = null,
    val message: String,
    val button: String? = null,

    @SerialName("object_id")
    val objectId: Int? = null,

    @SerialName("ack_type")
    val ackType: String? = null
): ServerAlertResponse()
