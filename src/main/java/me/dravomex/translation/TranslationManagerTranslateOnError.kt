/*
 * Wraps an ErrorCallback as a function, passing each received Throwable directly to onError.
 */
package me.dravomex.translation

import com.badoo.reaktive.base.ErrorCallback as ErrorHandler

internal class TranslationManagerTranslateOnError(
	private val callback: ErrorHandler,
) : (Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
