package me.dravomex.network

import me.dravomex.network.model.OtherTransactionItem
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer

// Falls back to OtherTransactionItem for any transaction item type name.
internal object PriveZoServiceGetTransactionHistoryModule111 : Lambda<KSerializer<OtherTransactionItem>>(1),
    (String?) -> KSerializer<OtherTransactionItem> {
  /**
   * The name is ignored, so every item type, known or not and even null, decodes as
   * OtherTransactionItem.
   */
  override fun invoke(`class`: String?): KSerializer<OtherTransactionItem> = OtherTransactionItem.serializer()
}
