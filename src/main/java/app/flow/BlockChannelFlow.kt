/*
 * Runs the supplied block as the producer and hands it the send channel, so the block alone
 * decides what is sent; context, capacity and overflow policy go unchanged to the base class.
 */
package app.flow

import flow.ChannelFlow as d_2
import kotlin.coroutines.CoroutineContext as e_2
import kotlinx.coroutines.channels.SendChannel as o_2
import kotlinx.coroutines.channels.BufferOverflow

open class BlockChannelFlow<T>(
    val block: suspend (o_2<in T>) -> Unit,
    context: e_2,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : d_2<T>(context, capacity, onBufferOverflow) {
    override suspend fun produce(channel: o_2<T>) = block(channel)

    /**
     * The block's own string form comes before the base description.
     */
    override fun toString(): String =
        "block[$block] -> ${super.toString()}"
}
