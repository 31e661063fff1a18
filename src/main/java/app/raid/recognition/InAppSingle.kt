package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.MlKitRecogniser
import com.badoo.reaktive.observable.collect
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.utils.handleReaktiveError

internal class InAppSingle(
    private val recogniser: RaidRecogniser,
    private val bitmap: Bitmap,
    private val callback: ResultCallback?,
) : Single<RecognitionResult> {
    override fun subscribe(observer: SingleObserver<RecognitionResult>) {
        val cbDisposable = InAppObserver(observer)
        observer.onSubscribe(cbDisposable)
        // The variants may finish in any order, so the merged lists follow completion order.
        // Each field's most frequent value wins afterwards; per duration the shortest box is
        // kept.
        try {
            // Height is read once from the original bitmap and is used for both the timer box
            // check and the raid type.
            val height = recogniser.imageProcessor.getHeight(bitmap)
            // Cloud fallback needs the remote flag plus a match of either the local country name
            // or the country code; it is evaluated once per subscription.
            val cloudFallback = recogniser.config.remoteConfig.getBoolean("cloud_recognition_enabled") &&
                (recogniser.regionProvider.getLocalCountryName() in MlKitRecogniser.languageCodes || recogniser.regionProvider.getCountryCode() in MlKitRecogniser.countryCodes)
            // The original screenshot and four processed variants are recognised and their partial results merged
            observableOf(
                bitmap,
                recogniser.imageProcessor.rotate(bitmap, 250),
                recogniser.imageProcessor.rotate(bitmap, 245),
                recogniser.imageProcessor.rotate(bitmap, 240),
                recogniser.imageProcessor.rotate(bitmap, 235),
            )
                .flatMap(InAppSourceMapper(recogniser))
                .flatMapSingle(InAppResultProcessor(recogniser))
                .collect(RaidRecogniser.RecognitionBuffer(), InAppBufferAccumulator(recogniser))
                .map(InAppBufferFinaliser(recogniser))
                .flatMap(InAppTimerBoxHandler(height, recogniser, bitmap, callback))
                .flatMap(InAppCloudFallback(cloudFallback, recogniser, bitmap))
                .map(InAppRaidResultMapper(height, recogniser))
                .subscribe(
                    onError = cbDisposable::onError,
                    onSuccess = cbDisposable::onSuccess,
                )
                // Held by the wrapper, so disposing the downstream handle also stops this work.
                .also { cbDisposable.setDisposable(it) }
        } catch (e: Throwable) {
            // Throwables raised while building the chain go to Reaktive's error handler.
            handleReaktiveError(e, cbDisposable::onError)
        }
    }
}
