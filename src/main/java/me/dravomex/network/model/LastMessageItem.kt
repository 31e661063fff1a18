/*
 * Serializable sealed root type for the elements of LastMessagesResponse.messages.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LastMessageItem
