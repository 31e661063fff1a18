/*
 * Parcelable data holder for one brideNor rating: its id, the users, one chosen user and username,
 * every rating option, the gym name and optional dex, variant and tier.
 */
package me.dravomex.userrating.rate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import me.dravomex.network.model.BrideNorRatingOptions
import me.dravomex.network.model.BrideNorRatingUser

@Parcelize
data class SanitizedBrideNorRatingInfo(
    val brideNorId: Int,
    val users: List<BrideNorRatingUser>,
    val singleUser: BrideNorRatingUser,
    val singleUsername: String,
    val allRatingOptions: List<BrideNorRatingOptions>,
    val gymName: String,
    val dex: Int?,
    val variant: Int?,
    val tier: Int?,
) : Parcelable
