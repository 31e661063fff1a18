/*
 * Singleton exception with no message or cause, so every throw reuses one instance and the stack
 * trace captured when it was created.
 */
package me.dravomex.ads.loader

internal object AdLoadFailed : Exception()
