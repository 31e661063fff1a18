package app.raid.recognition

import com.badoo.reaktive.single.SingleObserver

/**
 * Forwards a failure of the in-app recognition single to the subscribed [observer].
 */
internal class InAppSingleErrorHandler(
    private val observer: SingleObserver<*>,
) : (Throwable) -> Unit {

    /**
     * Passes the error through unchanged to the subscribed observer.
     */
    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
