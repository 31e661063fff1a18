/*
 * Holds one boost transaction record that can be decoded from JSON and passed between Android
 * components, exposing its fields through TransactionItem's generic getters.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "raid_room_boost" identifies this subclass when a TransactionItem is serialized
 * polymorphically.
 */
@Serializable
@SerialName("raid_room_boost")
@Parcelize
data class BrideNorBoostTransactionItem(
  @SerialName("transaction_id") val id: Int,
  val amount: Int? = null,
  val date: Long? = null,
  val cancellable: Boolean? = null,
  @SerialName("refund_date") val refundDate: Long? = null,
  @SerialName("refund_status") val refundStatus: String? = null,
  override val refundable: Boolean? = null,
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    /**
     * The refund date is reported as the expiry time.
     */
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    override val type: Int get() = id


  /**
   * Every field defaults to null, so JSON without those keys still decodes.
   */
  @Serializable
  @Parcelize
  data class ExtraInfo(
    val dex: Int? = null,
    val variant: Int? = null,
    @SerialName("room_id") val roomId: String? = null,
  ) : Parcelable
}
