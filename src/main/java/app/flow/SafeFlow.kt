/*
 * Flow whose every collection runs the stored block with the collector as receiver.
 */
package app.flow

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlow<T : Any>(val block: suspend FlowCollector<T>.() -> Unit): AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) = collector.block()
}
