/*
 * Wraps an ErrorCallback as a function; each Throwable received is handed directly to onError.
 */
package me.dravomex.translation

import com.badoo.reaktive.base.ErrorCallback as ErrorHandler

internal class TranslationManagerModelDownloadedOnError(
	private val callback: ErrorHandler,
) : (Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
