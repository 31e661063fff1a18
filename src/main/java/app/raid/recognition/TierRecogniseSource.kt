/*
 * Produces a raid tier value for a screen area, as a Single of a nullable Int. On subscription it
 * logs the area and crops a horizontal band below the area across the full image width. It then
 * downscales the band by a factor chosen from the area's height and runs it through the
 * processor's grayscale and monochrome steps, passing each bitmap to the debug listener if one is
 * set. The monochrome bitmap goes to a MorphSource, whose value is mapped and relayed downstream
 * through a TierResultObserver.
 */
package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.Shape as Box
import com.badoo.reaktive.utils.handleReaktiveError as subscribeError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import me.dravomex.raid.recognition.TierRecogniserRecogniseErrorHandler as TierErrorHandler
import me.dravomex.raid.recognition.TierRecogniserRecogniseInlinedSingleErrorHandler as TierRecogniseErrorHandler
import me.dravomex.raid.recognition.TierRecogniserRecogniseRangeFilter as TierRecogniseMapper
import me.dravomex.raid.recognition.TierRecogniserRecogniseSuccessHandler as TierSuccessHandler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.subscribe

internal class TierRecogniseSource constructor(
    private val context: RecogniserDependencies,
    private val area: Box,
    private val image: Bitmap,
    private val debugListener: ResultCallback?
) : Single<Int?> {

    override fun subscribe(observer: SingleObserver<Int?>) {
        val resultObserver = TierResultObserver(observer)
        // The observer gets the wrapper before any work, so it can dispose it and drop a later
        // result.
        observer.onSubscribe(resultObserver)
        try {
            context.logger.info(
                "TierRecogniser",
                "Tier recognition started $area" +
                    ", imageWidth=${image.width}" +
                    ", imageHeight=${image.height}", null
            )

            // The band runs from three to five area heights below the area's top. Example: a top
            // of 100 and a height of 40 give rows 220 to 300, a crop 80 tall.
            val raidIconTop = area.top + 3 * area.height
            val raidIconBottom = area.top + 5 * area.height

            val raidIconArea = context.imageProcessor.crop(
                image,
                0,
                raidIconTop,
                image.width,
                raidIconBottom - raidIconTop
            )

            // Larger areas are downscaled by a larger factor.
            val downscaleBy =
                when {
                    // Example: a height of 40 gives 2.0, so a band 1080 wide becomes 540 wide.
                    // Sizes are truncated by toInt.
                    area.height < 45.22 -> 2.0
                    area.height < 89.11 -> 4.0
                    else -> 8.0
                }

            context.logger.info("TierRecogniser", "downscaleBy=$downscaleBy", null)

            val scaledRaidIconArea = context.imageProcessor.toGrayscale(
                context.imageProcessor.scale(
                    raidIconArea,
                    (raidIconArea.width / downscaleBy).toInt(),
                    (raidIconArea.height / downscaleBy).toInt()
                )
            ).also {
                debugListener?.onResult("scaledRaidIconArea", it)
            }

            val morphRaidIconArea = context.imageProcessor.toMonochrome(scaledRaidIconArea).also {
                debugListener?.onResult("morphRaidIconArea", it)
            }

            // The inner subscription reports through resultObserver, so only the first success or
            // error is passed on.
            MorphSource(context, morphRaidIconArea)
                .map(TierRecogniseMapper)
                .subscribe(
                    onSuccess = TierSuccessHandler(resultObserver),
                    onError = TierErrorHandler(resultObserver)
                )
        } catch (throwable: Throwable) {
            // Anything thrown while logging, cropping, scaling or subscribing goes to Reaktive's
            // error handling, with a handler built on resultObserver.
            subscribeError(
                throwable,
                TierRecogniseErrorHandler(resultObserver)
            )
        }
    }
}
