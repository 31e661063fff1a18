package me.dravomex.translation

import app.mlkit.IdentifyResult
import com.badoo.reaktive.single.SingleEmitter

/**
 * Completes the single by handing the identification result to the emitter.
 */
internal class TranslationManagerIdentifyLanguageSuccess(
	private val emitter: SingleEmitter<in IdentifyResult>,
) : (IdentifyResult) -> Unit {
	override fun invoke(value: IdentifyResult) {
		emitter.onSuccess(value)
	}
}
