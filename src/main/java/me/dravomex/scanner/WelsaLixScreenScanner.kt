/*
 * Reads a friendship QR code from a bitmap, then reads the trainer name printed above it. The
 * chain runs in order: QrCodeScanner picks the first barcode that has both text and a frame, and
 * the text is turned into a trainer code. The code comes straight from the barcode if TextHelper
 * accepts it; otherwise FriendshipManager resolves it, and the deep-link query is the fallback.
 * Text recognition then runs only when both a code and a frame exist, and the frame's y position
 * is used to find the name.
 */
package me.dravomex.scanner

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleOf
import android.net.Uri as UrlParser
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.friendship.FriendshipManager
import me.dravomex.utils.TextHelper
import app.raid3.RaidLayoutUtils
import recognition.BarcodeResult
import recognition.QrCodeScanner
import recognition.TextRecognizer
import recognition.childGroups
import recognition.groupHeader
import recognition.subGroupName

class WelsaLixScreenScanner(
        private val barcodeScanner: TextRecognizer,
        private val textHelper: TextHelper,
        private val friendshipManager: FriendshipManager) {

    /**
     * Scans the friendship QR code on the screen and the trainer name shown above it.
     *
     * If no usable QR code or its frame is found, both values of the result are null.
     */
    fun scan(image: Bitmap): Single<Result> {
        // Barcodes with null text or a null frame are skipped, so only the first complete one is
        // used.
        return QrCodeScanner(image)
            .map { barcodes ->
                barcodes.firstOrNull { it.text != null && it.frame != null }
            }
            .flatMap { barcodeResult ->
                when {
                    // A null here makes the later step emit an empty Result, without running text
                    // recognition.
                    barcodeResult?.text == null -> singleOf(null)
                    // Text that isValidWelsaLix accepts skips FriendshipManager entirely.
                    textHelper.isValidWelsaLix(barcodeResult.text) ->
                        singleOf(barcodeResult)
                    else -> friendshipManager.extractTrainerCode(barcodeResult.text)
                        .singleSubscribeComputationObserveMain()
                        .retry(2)
                        .map { response ->
                            val trainerCode = response.trainerCode
                            // The original barcode frame is kept, so the name search still
                            // measures from the QR code's position.
                            if (trainerCode != null) {
                                BarcodeResult(trainerCode, barcodeResult.frame)
                            } else {
                                null
                            }
                        }.onErrorReturn {
                            // attempt to fall back to deep link value
                            val scannedUrl = UrlParser.parse(barcodeResult.text)
                            // Example: deep_link_value "x=1,DL_ID=ABC" splits on commas and then
                            // on "=", which yields "ABC"; if no DL_ID pair exists, the code
                            // becomes null.
                            val deepLinkValue = scannedUrl.getQueryParameter("deep_link_value")

                            if (deepLinkValue == null) {
                                null
                            } else {
                                // gets DL_ID parameter from deep link value
                                val trainerCode = deepLinkValue.split(",")
                                    .map { it.split("=") }
                                    .find { it.first() == "DL_ID" }
                                    ?.getOrNull(1)

                                // A BarcodeResult with a null code still reaches the next step,
                                // which then returns an empty Result.
                                BarcodeResult(trainerCode, barcodeResult.frame)
                            }
                        }.onErrorReturnValue(null)
                }
            }
            .flatMap { barcodeResult ->
                val trainerCode = barcodeResult?.text
                val frame = barcodeResult?.frame
                // Both are needed: the code fills the result and frame.y anchors the text search.
                if (trainerCode == null || frame == null) {
                    singleOf(Result())
                } else barcodeScanner.recogniseText(image)
                    .map { result ->
                        val lastName = result.childGroups.filter { group ->
                            RaidLayoutUtils.getHeightWithOffset(group, group.groupHeader.top) < frame.y
                        }.maxByOrNull { it.groupHeader.top }

                        // No text group lies above the frame, so trainerName becomes null while
                        // welsaLix is still returned.
                        if (lastName == null) {
                            null
                        } else if (frame.y - lastName.groupHeader.top <= lastName.groupHeader.height * 4) {
                            // the QR code is close below this text, so the name is further up
                            result.childGroups
                                .filter { RaidLayoutUtils.getHeightWithOffset(it, it.groupHeader.top) < lastName.groupHeader.top }
                                .firstOrNull {
                                // Example: frame.y 500, lastName top 420, height 30. Since 80 <=
                                // 120, the name is the first group above lastName whose top
                                // exceeds 420 - 90 = 330.
                                it.groupHeader.top >
                                    lastName.groupHeader.top - lastName.groupHeader.height * 3
                            }?.subGroupName
                                ?.replace(" ", "")
                        } else lastName.subGroupName.replace(" ", "")
                    }
                    .map { trainerName -> Result(trainerName, welsaLix = trainerCode) }
            }
    }

    /**
     * Both fields default to null, so Result() means nothing usable was found.
     */
    data class Result(
        val trainerName: String? = null,
        val welsaLix: String? = null
    )
}
