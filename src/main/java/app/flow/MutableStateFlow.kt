/*
 * A collectable flow that also accepts values, through emit or setValue.
 */
package app.flow

interface MutableStateFlow<T> : SuspendFlow<T>, SuspendFlowCollector<T>, FlowCollector<T> {
    fun setValue(value: T)
}
