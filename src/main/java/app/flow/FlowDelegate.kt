package app.flow

import kotlinx.coroutines.Job

/**
 * Wraps another SuspendFlow and forwards every collect call to it unchanged.
 */
class FlowDelegate<out T : Any>(
    effects: SuspendFlow<T>,
    v: Job
) : SuspendFlow<T>, SuspendFlowBlock<T> {
    private val flow: SuspendFlow<T> = effects
    override suspend fun collect(collector: FlowCollector<T>)  {
        flow.collect(collector)
    }

}
