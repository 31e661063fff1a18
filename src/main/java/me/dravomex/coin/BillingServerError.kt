/*
 * Throwable for billing server failures, carrying a message but no cause.
 */
package me.dravomex.coin

internal class BillingServerError(message: String) : Throwable(message)
