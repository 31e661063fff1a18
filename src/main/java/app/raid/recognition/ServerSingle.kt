/*
 * Produces the server-path raid result as a Reaktive Single. It runs recogniser.processOnDevice on
 * the computation scheduler, then hands the successful result, the bitmap and the ServerObserver
 * to a ServerRecogniseAction, while an error from that step goes straight to the subscriber.
 */
package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleDefer
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.utils.handleReaktiveError
import com.badoo.reaktive.single.threadLocal

internal class ServerSingle(
    private val recogniser: RaidRecogniser,
    private val bitmap: Bitmap,
) : Single<RecognitionResult> {
    override fun subscribe(observer: SingleObserver<RecognitionResult>) {
        val cbDisposable = ServerObserver(observer)
        observer.onSubscribe(cbDisposable)
        try {
            // singleDefer postpones processOnDevice until subscription, so a throw from it becomes
            // an error event instead of escaping subscribe.
            singleDefer { recogniser.processOnDevice(bitmap) }
                .subscribeOn(computationScheduler)
                .observeOn(computationScheduler)
                .threadLocal()
                .subscribe(
                    onError = cbDisposable::onError,
                    onSuccess = { result -> ServerRecogniseAction(recogniser, bitmap, cbDisposable)(result) },
                )
        } catch (th: Throwable) {
            // Only a throw during chain assembly or subscription lands here.
            handleReaktiveError(th, cbDisposable::onError)
        }
    }
}
