/*
 * Wraps a SingleEmitter as a function, so each IdentifyResult received completes the single
 * through onSuccess.
 */
package me.dravomex.translation

import app.mlkit.IdentifyResult
import com.badoo.reaktive.single.SingleEmitter as ResultEmitter

internal class TranslationManagerIdentifyLanguageSuccess(
	private val emitter: ResultEmitter<in IdentifyResult>,
) : (IdentifyResult) -> Unit {
	override fun invoke(value: IdentifyResult) {
		emitter.onSuccess(value)
	}
}
