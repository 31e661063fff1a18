/*
 * Sealed root that lets serialization pick each alert subtype by serial name.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ServerAlertResponse()
