/*
 * Time trace carried by UserActionResponse: four optional values t0 to t3, each null when absent
 * from the input.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActionTimeTrace(
    @SerialName("t0")
    val t0: Long? = null,
    @SerialName("t1")
    val t1: Long? = null,
    @SerialName("t2")
    val t2: Long? = null,
    @SerialName("t3")
    val t3: Long? = null,
)
