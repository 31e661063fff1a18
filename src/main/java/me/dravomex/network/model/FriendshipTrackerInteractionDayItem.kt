package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One day offered by the interaction-day picker of a friendship tracker. */
@Parcelize
data class FriendshipTrackerInteractionDayItem(val day: Int) : Parcelable
