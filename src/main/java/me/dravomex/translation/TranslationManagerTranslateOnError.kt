package me.dravomex.translation

import callback.ErrorHandler

/**
 * Passes translation errors unchanged to the given ErrorHandler.
 */
internal class TranslationManagerTranslateOnError(
	private val callback: ErrorHandler,
) : (value: Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
