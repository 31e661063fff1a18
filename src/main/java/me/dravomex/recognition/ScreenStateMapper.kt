/*
 * Maps a RecognitionResult to a ScreenState, or null, by delegating to the recognizer's source.
 */
package me.dravomex.recognition

import kotlin.jvm.internal.Lambda
import ocr.MlKitScreenRecognizer
import app.recognition.RecognitionResult
import app.screen.detector.ScreenState

@Suppress("FunctionName")
class ScreenStateMapper(val outer: MlKitScreenRecognizer<ScreenState>) : Lambda<ScreenState?>(1), (RecognitionResult) -> ScreenState? {
    override fun invoke(p1: RecognitionResult): ScreenState? {
        // Whatever toScreenState returns, null included, is passed on unchanged.
        return outer.source.toScreenState(p1)
    }
}
