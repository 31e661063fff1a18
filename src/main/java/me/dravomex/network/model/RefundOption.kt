/*
 * Refund choice that is both JSON-serializable and Parcelable, so it can pass between Android
 * components; isFreeText stays null when its key is absent.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RefundOption(
    @SerialName("id")
    val id: Int,
    @SerialName("text")
    val text: String,
    @SerialName("free_text")
    val isFreeText: Boolean? = null,
) : Parcelable
