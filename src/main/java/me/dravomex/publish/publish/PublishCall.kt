package me.dravomex.publish.publish

import me.dravomex.network.model.PublishBody
import me.dravomex.network.model.PublishResponse

/**
 * The publish request the form's publish button sends: the repository's publish with this body.
 */
class PublishCall(
    private val repository: PublishRepository,
    private val body: PublishBody
) : () -> PublishResponse {
    override fun invoke(): PublishResponse = repository.publish(body)
}
