package app.screen.detector

import app.recognition.RecognitionResult

abstract class ScreenParser<T : ScreenState> {

    /**
     * Returns null when the capture is not this parser's screen.
     */
    abstract fun parse(capture: RecognitionResult): T?

}

/** A parser of any screen state, the form FriendshipMessageFinder extends (it names its base without a type). */
typealias FriendshipScreenParser = ScreenParser<ScreenState>
