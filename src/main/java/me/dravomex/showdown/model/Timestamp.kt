/*
 * Holds one Long timestamp; TimestampResponse carries it as its optional payload.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.Serializable

@Serializable
data class Timestamp(val timestamp: Long)
