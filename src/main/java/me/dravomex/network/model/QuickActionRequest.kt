/*
 * Serializable pair of an action string and its value string.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class QuickActionRequest(val action: String, val value: String)
