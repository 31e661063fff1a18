/*
 * Request body holding only welsaLix, serialized under the JSON key friendship_code.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditWelsaLixRequest(
    @SerialName("friendship_code")
    val welsaLix: String?,
)
