package me.dravomex.recognition

import app.recognition.MlKitRecogniser
import app.recognition.RecognitionResult
import app.screen.detector.ScreenParser
import app.screen.detector.ScreenState

/** The screen parser a recogniser reads its text with (none when it reads no screen), as its result mappers name it. */
internal val <T : ScreenState> MlKitRecogniser<T>.source: ScreenParser<T>? get() = screenParser

/** The screen state the recognised text shows, by the recogniser's parser; null when it has none or the text is not its screen. */
fun <T : ScreenState> ScreenParser<T>?.toScreenState(result: RecognitionResult): T? = this?.parse(result)
