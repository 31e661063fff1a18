/*
 * Holds what the recognition sources share: the mlKit helper they call, the error reporter that
 * records start-up failures, a country provider and an optional screen parser.
 */
package app.recognition

import alert.support.CountryProvider
import app.logging2.ErrorReporter
import app.mlkit.MlKitHelper
import app.screen.detector.ScreenParser
import app.screen.detector.ScreenState

class MlKitRecogniser<T: ScreenState>(
    private val source: ScreenParser<T>?,
    internal val mlKit: MlKitHelper,
    internal val config: CountryProvider?,
    internal val crashReporter: ErrorReporter
) {

    /** The screen parser the recognised text is read with (the result mappers read it as `source`). */
    internal val screenParser: ScreenParser<T>? get() = source

    companion object {
        /**
         * CloudRecognitionSource passes this list unchanged to recognizeText, while
         * DeviceRecognitionSource passes no language list.
         */
        internal val languageCodes = listOf(
            "ja",
            "ko",
            "th",
            "ru",
            "zh"
        )

        internal val countryCodes = listOf(
            "JP",
            "KR",
            "TH",
            "RU",
            "TW"
        )
    }
}
