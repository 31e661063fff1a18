/*
 * Throwable carrying a message and an optional cause for strategy failures.
 */
package me.dravomex.ads.config

class AdLoadStrategyError(message: String, throwable: Throwable? = null) : Throwable(message, throwable)
