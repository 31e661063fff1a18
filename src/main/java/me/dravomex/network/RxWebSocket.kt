/*
 * Wraps a Ktor WebSocket session in a Reaktive subject. connect starts a background coroutine that
 * publishes received frames as text to messages, sends strings queued by sendMessage, and closes
 * the session when disconnect signals. The two channels are the only link to the running session,
 * so sends and signals are consumed only after connect. A normal close completes messages; any
 * other close or failure errors it.
 */
package me.dravomex.network

import com.badoo.reaktive.subject.publish.PublishSubject
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import io.ktor.websocket.send
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class RxWebSocket(
    private val url: String,
    private val port: Int,
    private val path: String = "/"
) {
    /**
     * Routes uncaught failures from any launched coroutine into messages as an error.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        messages.onError(throwable)
    }
    val messages: PublishSubject<String> = PublishSubject<String>()
    /**
     * Default rendezvous channel, so each sendMessage coroutine stays suspended until the session
     * loop takes its text.
     */
    val outgoingMessages = Channel<String>()
    val disconnectSignal = Channel<Boolean>()

    fun connect() {
        val client = HttpClient {
            install(WebSockets) {
                pingInterval = 3_000L
            }
        }

        // The client is closed when this coroutine ends, whether it succeeded or failed.
        GlobalScope.launch(exceptionHandler) {
            client.webSocket(host = url, port = port, path = path) {
                // Applied to the underlying session before the routines start
                timeoutMillis = 2_000L

                val messageOutputJob = launch {
                    for (message in incoming) {
                        // Every frame is decoded as UTF-8, binary frames included.
                        messages.onNext(message.data.decodeToString())
                    }
                }

                val userInputJob = launch {
                    for (message in outgoingMessages) {
                        send(message)
                    }
                }

                // Any signal closes the session, whatever its value
                val disconnectJob = launch {
                    for (disconnect in disconnectSignal) {
                        close()
                        break
                    }
                }

                // Suspends until the session closes; the reason can be null.
                val reason = closeReason.await()
                // The loops over the channels never end by themselves, so the jobs are cancelled
                // to let the session block return.
                disconnectJob.cancelAndJoin()
                userInputJob.cancelAndJoin()
                messageOutputJob.cancelAndJoin()

                // byCode gives null for unknown codes, so null and unknown reasons both take the
                // error branch.
                when (reason?.code?.let { CloseReason.Codes.byCode(it) }) {
                    CloseReason.Codes.NORMAL -> {
                        messages.onComplete()
                    }
                    else -> {
                        // TODO: Handle when reason is null?
                        messages.onError(WebSocketClosedException(reason))
                    }
                }
            }
        }.invokeOnCompletion { client.close() }
    }

    fun disconnect() {
        GlobalScope.launch(exceptionHandler) {
            disconnectSignal.send(true)
        }
    }

    fun sendMessage(text: String) {
        GlobalScope.launch(exceptionHandler) {
            outgoingMessages.send(text)
        }
    }

    data class WebSocketClosedException(private val closeReason: CloseReason?): Throwable()
}
