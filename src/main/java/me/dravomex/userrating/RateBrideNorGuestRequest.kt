/*
 * Packages a guest rating of one BrideNor as a no-argument function; invoking it sends the full
 * rating list tagged "rate_guest", passing brideNorId both to rateBrideNor and inside the request
 * object.
 */
package me.dravomex.userrating

import me.dravomex.network.model.BrideNorRatingRequest
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.RatingResponse
import userrating.UserRatingRepository

class RateBrideNorGuestRequest(private val repository: UserRatingRepository, private val brideNorId: Int, private val rating: List<BrideNorUserRating>) : () -> RatingResponse? {
    override fun invoke(): RatingResponse? {
        return repository.service.rateBrideNor(brideNorId, BrideNorRatingRequest("rate_guest", brideNorId, rating))
    }
}
