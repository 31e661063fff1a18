package me.dravomex.translation

import app.mlkit.TranslateResult
import single.ResultEmitter

/**
 * Completes the single by handing the translation result to the emitter.
 */
internal class TranslationManagerTranslateTextSuccess(
	private val emitter: ResultEmitter<in TranslateResult>,
) : (value: TranslateResult) -> Unit {
	override fun invoke(value: TranslateResult) {
		emitter.onSuccess(value)
	}
}
