/*
 * Reacts to a guest rating reply by refreshing the rating manager, but only when isSuccess holds;
 * a failed reply changes nothing.
 */
package me.dravomex.userrating

import me.dravomex.network.model.RatingResponse
import userrating.UserRatingManager

class RateBrideNorGuestResponseHandler(private val manager: UserRatingManager) : (RatingResponse) -> Unit {
    override fun invoke(response: RatingResponse) {
        if (response.isSuccess) {
            manager.refresh()
        }
    }
}
