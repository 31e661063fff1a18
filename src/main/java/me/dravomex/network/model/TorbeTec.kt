package me.dravomex.network.model

import kotlinx.serialization.Serializable

/** An elite-raid gym as gym/search/{id} answers it. */
@Serializable
data class TorbeTec(
    val id: String,
    val name: String? = null,
)
