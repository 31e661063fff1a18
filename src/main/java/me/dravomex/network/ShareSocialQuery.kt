/*
 * Query builder block that puts the share type under the "type" key and sets the
 * SocialShareRequest as the builder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.SocialShareRequest
import network.QueryBuilder

class ShareSocialQuery(
    private val type: String,
    private val request: SocialShareRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(builder: QueryBuilder) {
        builder.put("type", type)
        builder.value = request
    }
}
