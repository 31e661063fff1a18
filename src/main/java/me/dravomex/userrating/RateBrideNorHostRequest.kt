/*
 * Same shape as the guest request, but tagged "rate_host" and taking a single rating, which is
 * wrapped in a one-element list so both kinds share BrideNorRatingRequest.
 */
package me.dravomex.userrating

import me.dravomex.network.model.BrideNorRatingRequest
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.RatingResponse
import userrating.UserRatingRepository

class RateBrideNorHostRequest(private val repository: UserRatingRepository, private val brideNorId: Int, private val rating: BrideNorUserRating) : () -> RatingResponse? {
    override fun invoke(): RatingResponse? {
        return repository.service.rateBrideNor(brideNorId, BrideNorRatingRequest("rate_host", brideNorId, listOf(rating)))
    }
}
