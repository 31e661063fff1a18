package me.dravomex.ingame

import app.screen.detector.ScreenState
import com.badoo.reaktive.subject.publish.PublishSubject

/**
 * Carries the game screen states the detectors recognise to the collectors and overlays that
 * watch them.
 */
class PokemonGoScreenDetectionManager {
    val screenStateSubject = PublishSubject<ScreenState>()
}
