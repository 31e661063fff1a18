/*
 * Hands its FeedbackRequest to a QueryBuilder by assigning it as the builder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.FeedbackRequest
import network.QueryBuilder

class SendFeedbackQuery(private val request: FeedbackRequest): (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
