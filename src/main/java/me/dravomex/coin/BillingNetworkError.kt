/*
 * Throwable for billing network failures, with a message and optional cause.
 */
package me.dravomex.coin

internal class BillingNetworkError(message: String, cause: Throwable?) : Throwable(message, cause)
