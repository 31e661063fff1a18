/*
 * Serializable sealed root, so its subclasses serialize polymorphically.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ShowdownClientRequest
