/*
 * Builds translation analytics events and sends them through the wrapped AnalyticsService. Each
 * log method pairs a fixed event name with parameters drawn from the Source and FailReason enum
 * strings and the language codes passed in, so every report uses the same value strings.
 */
package me.dravomex.translation

import analytics.core.AnalyticsService

class TranslationAnalytics(val analytics: AnalyticsService) {

	/**
	 * value is the string sent as the source parameter; BrideNorMessage reports as
	 * raid_room_message.
	 */
	enum class Source(val value: String) {
		BrideNorMessage("raid_room_message"),
		DirectMessage("direct_message"),
	}

	enum class FailReason(val value: String) {
		UndefinedLanguageDetected("undefined_language_detected"),
		LanguageIdentificationFailed("language_identification_failed"),
		ModelDownloadFailed("model_download_failed"),
		TranslationFailed("translation_failed"),
	}

	fun logTranslationStarted(source: Source, toLanguage: String) = analytics
		.logEventWithParams(
			event = "pt_translation_started",
			params = *arrayOf(
				"source" to source.value,
				"to_language" to toLanguage,
			),
		)

	/**
	 * fromLanguage may be null and is passed through as the from_language value.
	 */
	fun logTranslationSuccess(source: Source, fromLanguage: String?, toLanguage: String) = analytics
		.logEventWithParams(
			event = "pt_translation_success",
			params = *arrayOf(
				"source" to source.value,
				"from_language" to fromLanguage,
				"to_language" to toLanguage,
			),
		)

	/**
	 * Delegates to the companion version with mask 0, so both entry points send the same
	 * pt_translation_failed event.
	 */
	fun logTranslationFailed(source: Source, reason: FailReason, fromLanguage: String? = null, toLanguage: String) =
		logTranslationFailed(this, source, reason, fromLanguage, toLanguage, 0)

	companion object {
		fun logTranslationFailed(
			analytics: TranslationAnalytics,
			source: Source,
			reason: FailReason,
			fromLanguage: String?,
			toLanguage: String,
			mask: Int,
		) = analytics.analytics
			.logEventWithParams(
				event = "pt_translation_failed",
				params = *arrayOf(
					"source" to source.value,
					"reason" to reason.value,
					// The source language is always reported as null here
					"from_language" to null,
					"to_language" to toLanguage,
				),
			)
	}
}
