/*
 * Maps a RecognitionResult to a possibly null ScreenState through the recognizer's source.
 */
package me.dravomex.recognition

import kotlin.jvm.internal.Lambda
import ocr.MlKitScreenRecognizer
import app.recognition.RecognitionResult
import app.screen.detector.ScreenState

@Suppress("FunctionName")
class NestedScreenStateMapper(val outer: MlKitScreenRecognizer<ScreenState>) : Lambda<ScreenState?>(1), (RecognitionResult) -> ScreenState? {
    override fun invoke(p1: RecognitionResult): ScreenState? {
        // The source is read from outer on each call, not captured at construction.
        return outer.source.toScreenState(p1)
    }
}
