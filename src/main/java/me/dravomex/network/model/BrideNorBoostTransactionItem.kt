package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "raid_room_boost" picks this subtype in polymorphic JSON; only id is required, other
 * absent keys decode as null.
 */
@Serializable
@SerialName("raid_room_boost")
@Parcelize
data class BrideNorBoostTransactionItem(
  @SerialName("transaction_id") override val id: Int,
  override val amount: Int? = null,
  override val date: Long? = null,
  override val cancellable: Boolean? = null,
  @SerialName("refund_date") override val refundDate: Long? = null,
  @SerialName("refund_status") override val refundStatus: String? = null,
  override val refundable: Boolean? = null,
) : TransactionItem() {

  /**
   * Every field defaults to null, so missing keys still decode.
   */
  @Serializable
  @Parcelize
  data class ExtraInfo(
    val dex: Int? = null,
    val variant: Int? = null,
    @SerialName("room_id") val roomId: String? = null,
  ) : Parcelable
}
