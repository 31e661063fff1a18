/*
 * Query builder block that only sets the BrideNorVoteKickRequest as the QueryBuilder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.BrideNorVoteKickRequest
import network.QueryBuilder

public class VoteKickPlayerQuery(
    private val request: BrideNorVoteKickRequest
): (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.value = request
    }
}
