/*
 * Holds one sanitized rating info from construction and passes it to showHostRating on each
 * BrideNorEvent it receives.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class BrideNorViewModelFinishAndShowRatingDialog2(
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo
) : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(p1: BrideNorViewModel.BrideNorEvent) {
        p1.showHostRating(info = sanitizedBrideNorRatingInfo)
    }
}
