package me.dravomex.translation

import single.ResultEmitter

/**
 * Completes the single by handing the model-downloaded flag to the emitter.
 */
internal class TranslationManagerModelDownloadedSuccess(
	private val emitter: ResultEmitter<in Boolean>,
) : (value: Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		emitter.onSuccess(value)
	}
}
