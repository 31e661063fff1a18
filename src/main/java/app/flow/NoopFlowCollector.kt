/*
 * Collector whose emit throws NullPointerException whatever value it receives.
 */
package app.flow

class NoopFlowCollector: FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }

}
