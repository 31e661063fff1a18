/*
 * Runs every dispatched block at once on the calling thread. isDispatchNeeded returns true, so
 * every resumption passes through dispatch.
 */
package threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object DirectDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return true
    }
}
