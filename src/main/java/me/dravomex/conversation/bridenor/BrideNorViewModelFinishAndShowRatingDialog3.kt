/*
 * Holds one sanitized rating info from construction and passes it to showMemberRating on each
 * BrideNorEvent it receives.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class BrideNorViewModelFinishAndShowRatingDialog3(
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo
) : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(p1: BrideNorViewModel.BrideNorEvent) {
        p1.showMemberRating(info = sanitizedBrideNorRatingInfo)
    }
}
