/*
 * Parcelable description of the reported user and the report's context; the source defaults to
 * RAID_ROOM.
 */
package me.dravomex.profile.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReportInfo(
    val reportSource: UserReportSource = UserReportSource.RAID_ROOM,
    val objectId: Int? = null,
    val reportedUserId: Int,
    val reportedUsername: String?
): Parcelable
