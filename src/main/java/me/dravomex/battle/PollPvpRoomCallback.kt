/*
 * Runs one room poll through singleSubscribeComputation and ignores its Long argument. Unlike
 * pollPvpRoom, it adds no delay and no member-count check.
 */
package me.dravomex.battle

import me.dravomex.extensions.singleSubscribeComputation

class PollPvpRoomCallback(private val manager: BattleManager, private val roomId: String) : (Long) -> Any? {
    @Suppress("unused_parameter")
    override fun invoke(param: Long): Any? {
        return manager.repository.tradeStore.single(
                operation = BattleRepositoryPollPvpRoom(manager.repository, roomId)
            ).singleSubscribeComputation()
    }
}
