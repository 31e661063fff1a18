/*
 * Turns text into an ordered stream of TranslationState values. It first identifies the language;
 * for an identified code it then checks the models for that code and for the local country name,
 * emits a state based on that check, and finishes with a state mapped from the translation result.
 */
package me.dravomex.translation

import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.concatWith
import alert.support.CountryProvider
import app.mlkit.IdentifyResult
import app.mlkit.MlKitHelper
import app.mlkit.TranslateResult
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import app.store.PreferenceStore
import translation.observable.IdentifyLanguageSingle
import translation.observable.IsModelDownloadedSingle
import translation.observable.TranslateTextSingle
import translation.observable.TranslationState

class TranslationManager(
	val firebaseMLKit: MlKitHelper,
	val languageProvider: CountryProvider,
	val modelStore: PreferenceStore,
) {

	/**
	 * The seed Downloading value is never emitted; it only starts one identification run, and the
	 * identification result takes its place.
	 */
	fun translateText(text: String) = observableOf(TranslationState.Downloading)
		.concatMapSingle { state ->
			IdentifyLanguageSingle(this, text)
		}.concatMap { result ->
			when (result) {
				IdentifyResult.Pending -> observableOf<TranslationState>(TranslationState.Ready)
				is IdentifyResult.Identified -> IsModelDownloadedSingle(this, result.languageCode)
					.flatMap { isSourceDownloaded ->
						val localeCode = languageProvider.getLocalCountryName()

						// Both checks must report true. For example, a downloaded source model
						// with a missing target model gives false, so the first state emitted is
						// Empty instead of Downloading.
						IsModelDownloadedSingle(this, localeCode)
							.map { isTargetDownloaded -> isSourceDownloaded && isTargetDownloaded }
					}.flatMapObservable { isDownloadedBothLanguage ->
						observableOf(
							if (isDownloadedBothLanguage) TranslationState.Downloading
							else TranslationState.Empty,
						).concatWith(TranslateTextSingle(this, text, result.languageCode)
							.map { translateResult ->
								when (translateResult) {
									// Translation runs whatever the download check returned, so
									// each Identified result yields exactly two states unless an
									// error ends the stream.
									TranslateResult.Skipped -> TranslationState.NotDownloaded
									is TranslateResult.Translated -> TranslationState.Translating(
										text = translateResult.translatedText,
										fromCode = result.languageCode,
										toCode = languageProvider.getLocalCountryName(),
									)
									TranslateResult.Pending -> TranslationState.Failed
								}
							}.flatMapObservable { state -> observableOf(state) })
					}
				IdentifyResult.Undetermined -> observableOf<TranslationState>(TranslationState.Downloaded)
			}
		}
}
