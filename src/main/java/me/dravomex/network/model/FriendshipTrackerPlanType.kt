/*
 * Lists four plan tiers, each carrying the minimum interaction-day count of the matching
 * FriendshipLevel, with lowercase JSON names set through SerialName. In a Parcel, a tier travels
 * as its Kotlin constant name.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import me.dravomex.friendship.tracker.FriendshipLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FriendshipTrackerPlanType(val targetInteractionDays: Int) : Parcelable {
    @SerialName("great")
    Great(FriendshipLevel.GreatFriend.minInteractionDays),
    @SerialName("ultra")
    Ultra(FriendshipLevel.UltraFriend.minInteractionDays),
    @SerialName("best")
    Best(FriendshipLevel.BestFriend.minInteractionDays),
    @SerialName("lucky")
    Lucky(FriendshipLevel.LuckyFriend.minInteractionDays);

    companion object CREATOR : Parcelable.Creator<FriendshipTrackerPlanType> {
        override fun createFromParcel(parcel: Parcel): FriendshipTrackerPlanType {
            // valueOf expects the constant name ("Best"), not the serial name ("best"). An unknown
            // name throws IllegalArgumentException, and a null string fails at the !! check.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FriendshipTrackerPlanType?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, such as "Ultra", which createFromParcel maps back through
        // valueOf.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
