package app.challenge2

import app.observable.MutableObservableData
import dev.icerock.moko.resources.ImageResource

/**
 * Publishes an image to a screen's image holder: the holder takes the image's drawable id.
 */
object EventPublisher {

    @JvmStatic
    fun publish(image: ImageResource, target: MutableObservableData<Int>) {
        target.value = image.drawableResId
    }
}
