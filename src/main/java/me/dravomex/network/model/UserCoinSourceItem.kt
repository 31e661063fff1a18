/*
 * Serializable sealed base type; its subclasses decode polymorphically by serial name.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
sealed class UserCoinSourceItem
