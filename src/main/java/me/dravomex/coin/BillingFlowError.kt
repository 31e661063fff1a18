/*
 * Throwable for billing flow failures, with a message and optional cause.
 */
package me.dravomex.coin

internal class BillingFlowError(message: String, cause: Throwable?) : Throwable(message, cause)
