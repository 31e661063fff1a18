/*
 * Two raid kinds, serialised as "dex" and "tier" and parcelable for Android bundles.
 */
package me.dravomex.raid.recognition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class RaidType : Parcelable {
    @SerialName("dex")
    DEX,

    @SerialName("tier")
    TIER
}
