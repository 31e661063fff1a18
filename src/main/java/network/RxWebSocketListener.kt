/*
 * Coroutine exception handler that calls onError on the socket's messages with any exception it
 * receives, keyed by the context key the caller supplies.
 */
package network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import me.dravomex.network.RxWebSocket

class RxWebSocketListener(
    listener: CoroutineExceptionHandler.Key,
    private val socket: RxWebSocket
) : AbstractCoroutineContextElement(listener), CoroutineExceptionHandler {

    override fun handleException(webSocket: CoroutineContext, throwable: Throwable) {
        socket.messages.onError(throwable)
    }
}
