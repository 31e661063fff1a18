package me.dravomex.translation

import com.badoo.reaktive.base.ErrorCallback

/**
 * Passes translation errors unchanged to the given ErrorCallback.
 */
internal class TranslationManagerTranslateOnError(
	private val callback: ErrorCallback,
) : (Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
