/*
 * A channel send that passes its element to onUndeliveredElement if the element is not delivered,
 * and reports any exception from that handler to the continuation's context.
 */
package channel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

internal class PendingSend<E>(
    element: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : AbstractSend<E>(element, cont) {
    override fun callOnUndelivered() {
        val context = cont.context
        // Failures of the handler are reported to the continuation's context instead of being thrown
        callUndeliveredElementCatchingException(onUndeliveredElement, element, null)?.let {
            handleCoroutineException(context, it)
        }
    }

    /**
     * A failed attempt hands the element to the callback before false is returned.
     */
    override fun trySend(): Boolean = super.trySend().also { success ->
        if (!success) callOnUndelivered()
    }
}
