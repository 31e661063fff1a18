/*
 * Wraps a SingleEmitter as a function so the TranslateResult received is delivered as the single's
 * success value.
 */
package me.dravomex.translation

import app.mlkit.TranslateResult
import com.badoo.reaktive.single.SingleEmitter as ResultEmitter

internal class TranslationManagerTranslateTextSuccess(
	private val emitter: ResultEmitter<in TranslateResult>,
) : (TranslateResult) -> Unit {
	override fun invoke(value: TranslateResult) {
		emitter.onSuccess(value)
	}
}
