package me.dravomex.translation

import callback.ErrorHandler

/**
 * Passes identification errors unchanged to the given ErrorHandler.
 */
internal class TranslationManagerIdentifyLanguageOnError(
	private val callback: ErrorHandler,
) : (value: Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
