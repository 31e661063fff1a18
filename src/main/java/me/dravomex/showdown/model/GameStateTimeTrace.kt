/*
 * Holds the three optional Long values t0, t1 and t2 read from a response's time_trace field; each
 * stays null when missing.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameStateTimeTrace(
    @SerialName("t0")
    val t0: Long? = null,
    @SerialName("t1")
    val t1: Long? = null,
    @SerialName("t2")
    val t2: Long? = null,
)
