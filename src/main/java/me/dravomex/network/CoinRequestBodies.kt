package me.dravomex.network

import me.dravomex.network.model.RequestRefundRequest
import me.dravomex.network.model.SocialShareRequest
import network.QueryBuilder

/** Query builder for "share": the share type as a query value, the request as the body. */
fun shareSocialBody(type: String, request: SocialShareRequest): (QueryBuilder) -> Unit = {
    it["type"] = type
    it.value = request
}

/** Query builder for reading the share state of one share type. */
fun socialShareStateBody(type: String): (QueryBuilder) -> Unit = { it["type"] = type }

/** Query builder that sends the refund request as the body. */
fun requestRefundBody(request: RequestRefundRequest): (QueryBuilder) -> Unit = { it.value = request }
