/*
 * Models a coupon that arrives as JSON and is passed between Android components as a Parcelable.
 * Its Type is written and read as a lowercase string key through TypeSerializer rather than by
 * enum name.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Only expireDate and usedDate have defaults, so JSON without them decodes them as null, while id,
 * amount and type must be present.
 */
@Serializable
@Parcelize
data class Coupon(
    @SerialName("id")
    val id: Int,
    @SerialName("expire_date_ts")
    val expireDate: Long? = null,
    val amount: Int,
    val type: Type,
    @SerialName("used_date_ts")
    val usedDate: Long? = null,
) : Parcelable {
    @Serializable(with = TypeSerializer::class)
    @Parcelize
    enum class Type(private val key: String) : Parcelable {
        Generic("generic"),
        AutoJoin("auto_join"),
        Reservation("reservation"),
        BrideNorCreate("raid_room_create"),
        PromoteProfile("promote_profile"),
        RemoveAds("remove_ads"),
        Other("other");

        fun getKey(): String = this.key
    }

    object TypeSerializer : KSerializer<Type> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("Type") {
                element<String>("name")
            }

        override fun serialize(encoder: Encoder, value: Type) {
            encoder.encodeString(value.getKey())
        }

        /**
         * Decoding matches the string against each key, so "raid_room_create" yields
         * BrideNorCreate, and any unmatched string becomes Other instead of failing.
         */
        override fun deserialize(decoder: Decoder): Type =
            decoder.decodeString().let { key ->
                Type.values().firstOrNull { it.getKey() == key } ?: Type.Other
            }
    }
}
