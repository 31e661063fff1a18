/*
 * Asks the rating manager to refresh after a successful host rating reply; an unsuccessful reply
 * is ignored.
 */
package me.dravomex.userrating

import me.dravomex.network.model.RatingResponse
import userrating.UserRatingManager

class RateBrideNorHostResponseHandler(private val manager: UserRatingManager) : (RatingResponse) -> Unit {
    override fun invoke(response: RatingResponse) {
        if (response.isSuccess) {
            manager.refresh()
        }
    }
}
