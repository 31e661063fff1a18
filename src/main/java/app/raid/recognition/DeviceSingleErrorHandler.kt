package app.raid.recognition

import com.badoo.reaktive.single.SingleObserver

/**
 * Forwards a failure of the on-device single to the subscribed [observer].
 */
internal class DeviceSingleErrorHandler(
    private val observer: SingleObserver<*>,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
