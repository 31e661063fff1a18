/*
 * Base for flows that produce values into a channel: subclasses implement produce. collect builds
 * a Channel from the stored capacity and overflow policy inside a coroutineScope, so collection
 * does not return until the work launched in that scope finishes.
 */
package flow

import app.flow.FlowCollector
import app.flow.SuspendFlowBlock
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

abstract class ChannelFlow<T>(

    val context: CoroutineContext,

    val capacity: Int,

    val onBufferOverflow: BufferOverflow
) : SuspendFlowBlock<T> {

    abstract suspend fun produce(channel: SendChannel<T>)

    override suspend fun collect(collector: FlowCollector<T>) {

        coroutineScope {
            collector.collectChannel(Channel(capacity, onBufferOverflow), this@ChannelFlow)
        }
    }

    /**
     * Lists only the settings that differ from their defaults. For example, capacity 64 with an
     * empty context and SUSPEND prints the simple class name followed by [capacity=64], and a
     * capacity of -3 is left out.
     */
    override fun toString(): String {
        val parameters = mutableListOf<String>()
        if (context != EmptyCoroutineContext)
            parameters.add("context=$context")
        if (capacity != -3)
            parameters.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND)
            parameters.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${parameters.joinToString(", ")}]"
    }
}
