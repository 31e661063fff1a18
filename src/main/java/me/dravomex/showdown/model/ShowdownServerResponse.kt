package me.dravomex.showdown.model

import kotlinx.serialization.Serializable

/**
 * An instance of this class is received by the client from the server
 */
@Serializable
sealed class ShowdownServerResponse
