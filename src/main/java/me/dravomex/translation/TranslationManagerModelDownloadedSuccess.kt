/*
 * Wraps a SingleEmitter as a function so the Boolean received is delivered through onSuccess.
 */
package me.dravomex.translation

import com.badoo.reaktive.single.SingleEmitter as ResultEmitter

internal class TranslationManagerModelDownloadedSuccess(
	private val emitter: ResultEmitter<in Boolean>,
) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		emitter.onSuccess(value)
	}
}
