/*
 * Root contract for anything whose values are collected through a suspending collect call.
 */
package app.flow

interface SuspendFlowBlock<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
