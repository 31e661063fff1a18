package me.dravomex.scanner

import alert.support.BitmapProcessor2
import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import recognition.TextRecognizer
import trainer.TrainerLookup

/**
 * Reads the trainer name and level from a screenshot of the profile screen: the text recognizer's
 * result goes through ProfileScreenScanFunction.
 */
class ProfileScreenScanner(private val textRecognizer: TextRecognizer, private val bitmapProcessor: BitmapProcessor2) {

    fun scan(image: Bitmap): Single<TrainerLookup.TrainerResult> =
        textRecognizer.recogniseText(image)
            .map(ProfileScreenScanFunction(TrainerLookup(textRecognizer, bitmapProcessor), image))
}
