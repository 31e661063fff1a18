/*
 * Models a transaction's subscription benefit as one of three variants, serializable to JSON and
 * parcelable; each variant's @SerialName is the discriminator value that picks it when decoding.
 */
package me.dravomex.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TransactionSubscriptionBenefit : Parcelable {
    @Parcelize
    @Serializable
    @SerialName("free")
    object Free : TransactionSubscriptionBenefit()

    /**
     * Amount decodes to null when the field is absent, as in Discount.
     */
    @Parcelize
    @Serializable
    @SerialName("multiply")
    data class Multiply(
        @SerialName("multiply_amount")
        val amount: Int? = null
    ) : TransactionSubscriptionBenefit()

    @Parcelize
    @Serializable
    @SerialName("discount")
    data class Discount(
        @SerialName("discount_amount")
        val amount: Int? = null
    ) : TransactionSubscriptionBenefit()
}
