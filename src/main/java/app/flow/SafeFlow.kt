package app.flow

import kotlinx.coroutines.flow.AbstractFlow

/**
 * Block is an extension on FlowCollector, so it can call emit directly.
 */
class SafeFlow<T : Any>(val block: suspend FlowCollector<T>.() -> Unit): AbstractFlow<T>() {

}
