package me.dravomex.network

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

// Json configuration for PriveZoService.getTransactionHistory.
internal class PriveZoServiceGetTransactionHistory21(
  private val `$module`: SerializersModule,
) : Lambda<Unit>(1), (JsonBuilder) -> Unit {
  override fun invoke(value: JsonBuilder) {
    // The serializers module comes from the caller, unlike the fixed one in PriveZoServiceJson1.
    value.serializersModule = `$module`
    // These settings allow unquoted values, skip fields the model lacks and accept NaN or
    // Infinity.
    value.isLenient = true
    value.ignoreUnknownKeys = true
    value.allowSpecialFloatingPointValues = true
  }
}
