package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.MlKitRecogniser
import com.badoo.reaktive.observable.collect
import com.badoo.reaktive.observable.flatMapSingle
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
    private val callback: ResultCallback,
) : Single<RecognitionResult> {
    override fun subscribe(observer: SingleObserver<RecognitionResult>) {
        val cbDisposable = InAppObserver(observer)
        observer.onSubscribe(cbDisposable)
        // The variants may finish in any order, so the merged lists follow completion order.
        // Duplicates are removed afterwards, Pokémon by their dex and variant pair. On a
        // durationBox key clash the later result wins.
        try {
            // Width is read once from the original bitmap and is used for both findRaid and
            // adjust.
            val width = recogniser.imageProcessor.getWidth(bitmap)
            // Server fallback needs the remote flag plus a match of either the local country name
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
                .flatMapSingle { recogniser.processOnDevice(it) }
                .map { recogniser.settings.parse(it) }
                .collect(RaidRecogniser.RecognitionBuffer()) { acc, e ->
                    acc.copy(
                        dex = acc.dex + e.dex,
                        tier = acc.tier + e.tier,
                        gymName = acc.gymName + e.gymName,
                        duration = acc.duration + e.duration,
                        durationBox = acc.durationBox + e.durationBox,
                    )
                }
                .map { (dex, tier, gymName, duration, durationBox) ->
                    RaidRecogniser.RecognitionBuffer(
                        dex.distinctBy { it.dexNumber to it.variantId },
                        tier.distinct(),
                        gymName.distinct(),
                        duration.distinct(),
                        durationBox,
                    )
                }
                .flatMap { (dex, tier, gymName, duration, durationBox) ->
                    gymName.firstOrNull()?.let { callback.onResult(it, bitmap) }
                    // The callback gets the first distinct gym name before the lookup and is
                    // skipped when none was read. When fallback is enabled, any result other than
                    // Success goes to the server, and adjust applies to whichever result comes
                    // out.
                    recogniser.repository.findRaid(dex, tier, gymName, duration, durationBox, width)
                }
                .flatMap { result ->
                    if (cloudFallback && result !is RecognitionResult.Success) ServerSingle(recogniser, bitmap) else singleOf(result)
                }
                .map { result -> recogniser.settings.adjust(result, width) }
                .subscribe(
                    onError = cbDisposable::onError,
                    onSuccess = cbDisposable::onSuccess,
                )
        } catch (e: Throwable) {
            // Throwables raised while building the chain go to Reaktive's error handler.
            handleReaktiveError(e, cbDisposable::onError)
        }
    }
}
