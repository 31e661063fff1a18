package app.raid.recognition

import com.badoo.reaktive.single.SingleObserver

/**
 * Forwards a failure of the cloud single to the subscribed [observer].
 */
internal class CloudSingleErrorHandler(
    private val observer: SingleObserver<*>,
) : (Throwable) -> Unit {

    /**
     * Passes the error through unchanged, so the observer decides how to handle it.
     */
    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
