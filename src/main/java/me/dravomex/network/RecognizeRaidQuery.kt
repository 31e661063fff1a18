/*
 * Sets the wrapped ServerRaidRecognitionRequest as a QueryBuilder's value each time this function
 * object is invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.ServerRaidRecognitionRequest
import network.QueryBuilder

class RecognizeRaidQuery(
    private val request: ServerRaidRecognitionRequest
) : (QueryBuilder) -> Unit {
    override fun invoke(query: QueryBuilder) {
        query.value = request
    }
}
