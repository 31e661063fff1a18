package flow

import app.flow.FlowCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the flow's producer into the channel and emits every value it sends; returns once the
 * producer is done and the channel is drained.
 */
suspend fun <T> FlowCollector<T>.collectChannel(channel: Channel<T>, flow: ChannelFlow<T>) = coroutineScope {
    launch {
        try {
            flow.produce(channel)
        } finally {
            channel.close()
        }
    }
    for (value in channel) emit(value)
}
