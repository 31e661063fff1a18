package app.raid.recognition

import com.badoo.reaktive.single.SingleObserver

/**
 * Forwards a failure of the server recognition single to the subscribed [observer].
 */
internal class ServerSingleErrorHandler(
    private val observer: SingleObserver<*>,
) : (Throwable) -> Unit {

    /**
     * Passes the error through unchanged to the subscribed observer.
     */
    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
