package me.dravomex.translation

import callback.ErrorHandler

/**
 * Passes model-check errors unchanged to the given ErrorHandler.
 */
internal class TranslationManagerModelDownloadedOnError(
	private val callback: ErrorHandler,
) : (value: Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
