package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.doOnAfterError
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.subscribe
import app.raid3.BrideNorUtilsKt
import me.dravomex.extensions.singleSubscribeComputationObserveMain as applySchedulers
import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrElement
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult
import app.recognition.RecognitionResult as TextRecognitionResult
import recognition.childGroups
import recognition.childItems
import recognition.groupHeader
import recognition.groupName
import recognition.itemHeader
import recognition.itemName
import recognition.rootHeader
import recognition.subGroupName

/**
 * Converts the on-device [TextRecognitionResult] into a [DefaultOcrResult],
 * sends it with the image height to the server through the repository and
 * emits the mapped server verdict. Request errors are logged and turned into
 * [RecognitionResult.Failed].
 *
 * @property recogniser owning [RaidRecogniser], supplying the image processor and repository.
 * @property image source image, used for its height.
 * @property emitter downstream emitter.
 */
internal class ServerRecogniseAction(
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
    private val emitter: SingleEmitter<RecognitionResult>,
) : (TextRecognitionResult) -> Unit {

    override fun invoke(recognition: TextRecognitionResult) {
        // Only the image height is sent to the server. No width is passed.
        val imageHeight = recogniser.imageProcessor.getHeight(image)

        val repository = recogniser.repository
        // The root header's frame becomes the bounding box of the whole result.
        val frame = BrideNorUtilsKt.toDefaultOcrFrame(recognition.rootHeader)
        // Rebuilds the tree as blocks, then lines, then elements. map keeps the order at every
        // level.
        val blocks = recognition.blocks.map { block ->
            val blockBox = BrideNorUtilsKt.toDefaultOcrFrame(block.boundingBox)
            val lines = block.childGroups.map { line ->
                val lineBox = BrideNorUtilsKt.toDefaultOcrFrame(line.groupHeader)
                val elements = line.childItems.map { element ->
                    DefaultOcrElement(
                        frame = BrideNorUtilsKt.toDefaultOcrFrame(element.itemHeader),
                        text = element.itemName,
                    )
                }
                DefaultOcrLine(
                    frame = lineBox,
                    elements = elements,
                    text = line.subGroupName,
                )
            }
            DefaultOcrBlock(frame = blockBox, lines = lines, text = block.groupName)
        }
        val result = DefaultOcrResult(frame = frame, blocks = blocks)

        // Mapping runs before the error operators, so a mapping failure is also logged and turned
        // into Failed. Because errors become Failed, the onError handler is reached only by
        // failures after onErrorReturnValue.
        repository.recogniseRaid(imageHeight, result)
            .map(ServerResponseMapper)
            // Log error to debug
            .doOnAfterError(ServerErrorLogger(recogniser))
            .onErrorReturnValue(RecognitionResult.Failed)
            .applySchedulers()
            .subscribe(
                onError = ServerEmitterError(emitter),
                onSuccess = ServerEmitterSuccess(emitter),
            )
            // Held by the emitter, so disposing it also cancels the request.
            .also { emitter.setDisposable(it) }
    }
}
