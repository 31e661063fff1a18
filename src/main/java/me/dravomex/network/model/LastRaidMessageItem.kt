/*
 * Serializable sealed base type, declaring no members, for raid message entries.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LastRaidMessageItem {

}
