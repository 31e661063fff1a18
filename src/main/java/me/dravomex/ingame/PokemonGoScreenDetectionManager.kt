package me.dravomex.ingame

import android.graphics.Bitmap
import app.screen.detector.ScreenDetector
import app.screen.detector.ScreenState
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnBeforeFinally
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.subject.publish.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Carries the game screen states the detectors recognise to the collectors and overlays that
 * watch them.
 */
class PokemonGoScreenDetectionManager(private val detector: ScreenDetector? = null) {
    val screenStateSubject = PublishSubject<ScreenState>()

    private val reading = AtomicBoolean(false)

    /**
     * A captured screen frame is read off the main thread and the screen it shows goes to [screenStateSubject] on the
     * main thread. Frames that come while one is still being read are dropped (text recognition takes longer than a
     * frame). Gives null when the frame was dropped.
     */
    fun onScreenCaptured(frame: Bitmap): Disposable? {
        val detector = detector ?: return null
        if (!reading.compareAndSet(false, true)) return null
        return detector.detectScreen(frame)
            .subscribeOn(computationScheduler)
            .observeOn(mainScheduler)
            .doOnBeforeFinally { reading.set(false) }
            .subscribe(
                onError = { reading.set(false) },
                onSuccess = { reading.set(false); screenStateSubject.onNext(it) }
            )
    }
}
