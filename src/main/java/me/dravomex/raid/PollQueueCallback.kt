/*
 * Returns the manager repository's checkQueue request, passed through singleSubscribeComputation,
 * each time it is invoked.
 */
package me.dravomex.raid

import me.dravomex.extensions.singleSubscribeComputation

class PollQueueCallback(
    private val manager: RaidManager,
) : (Long) -> Any {
    override fun invoke(delay: Long): Any =
        manager.repository.checkQueue().singleSubscribeComputation()
}
