/*
 * Redeclares collect from SuspendFlowBlock unchanged and adds no new behaviour.
 */
package app.flow

interface SuspendFlowCollector<out T> : SuspendFlowBlock<T> {
    override suspend fun collect(collector: FlowCollector<T>)
}
