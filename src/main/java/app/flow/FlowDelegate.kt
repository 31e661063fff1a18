/*
 * Wraps another SuspendFlow and forwards each collect call, with the same collector, to it.
 */
package app.flow

import kotlinx.coroutines.Job as a1_2

class FlowDelegate<out T : Any>(
    effects: SuspendFlow<T>,
    v: a1_2
) : SuspendFlow<T>, SuspendFlowBlock<T> {
    private val flow: SuspendFlow<T> = effects
    override suspend fun collect(collector: FlowCollector<T>)  {
        flow.collect(collector)
    }

}
