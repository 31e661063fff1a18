package me.dravomex.translation

import com.badoo.reaktive.base.ErrorCallback

/**
 * Passes identification errors unchanged to the given ErrorCallback.
 */
internal class TranslationManagerIdentifyLanguageOnError(
	private val callback: ErrorCallback,
) : (Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
