/*
 * Wraps a GET of "rating/history" as a no-argument function, decoding the reply with
 * BrideNorRatingHistoryResponse's serializer through the repository's shared service.
 */
package me.dravomex.userrating

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BrideNorRatingHistoryResponse
import userrating.UserRatingRepository

class GetRatingHistoryRequest(private val repository: UserRatingRepository) : () -> BrideNorRatingHistoryResponse?{
    override fun invoke(): BrideNorRatingHistoryResponse? {
        return repository.service.request(HttpMethod.Get, "rating/history", BrideNorRatingHistoryResponse.serializer(), null)
    }
}
