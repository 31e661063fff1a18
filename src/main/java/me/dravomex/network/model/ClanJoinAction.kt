/*
 * Lists four join actions, each read from and written to serialized data as the lowercase string
 * in its @SerialName rather than its constant name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClanJoinAction {
    @SerialName("accepted")
    ACCEPTED,

    @SerialName("denied")
    DENIED,

    @SerialName("withdrawn")
    WITHDRAWN,

    @SerialName("blocked")
    BLOCKED,
}
