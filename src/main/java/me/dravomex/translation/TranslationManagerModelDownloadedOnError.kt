package me.dravomex.translation

import com.badoo.reaktive.base.ErrorCallback

/**
 * Passes model-check errors unchanged to the given ErrorCallback.
 */
internal class TranslationManagerModelDownloadedOnError(
	private val callback: ErrorCallback,
) : (Throwable) -> Unit {
	override fun invoke(value: Throwable) {
		callback.onError(value)
	}
}
