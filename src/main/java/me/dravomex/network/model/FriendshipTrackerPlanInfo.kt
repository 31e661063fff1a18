/*
 * Holds an optional day, plan type and cost decoded from JSON, where any missing key becomes null
 * through its default. When parceling, each field is written as a 0/1 presence flag followed by
 * its value only when present. createFromParcel reads them back in the same order:
 * targetInteractionDay, type, cost.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerPlanInfo(
    @SerialName("plan_day")
    val targetInteractionDay: Int? = null,
    @SerialName("plan_type")
    val type: FriendshipTrackerPlanType? = null,
    val cost: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FriendshipTrackerPlanInfo> {
        override fun createFromParcel(parcel: Parcel): FriendshipTrackerPlanInfo {
            // When type was null, only its 0 flag was written, so the next int read is already
            // cost's flag.
            return FriendshipTrackerPlanInfo(
                targetInteractionDay = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else FriendshipTrackerPlanType.CREATOR.createFromParcel(parcel),
                cost = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<FriendshipTrackerPlanInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (targetInteractionDay == null) writeInt(0) else {
                writeInt(1)
                writeInt(targetInteractionDay)
            }
            // Unlike FriendshipTrackerPlan, type is nullable here, so it also gets a flag. For
            // example, Best is written as 1 followed by the string "Best".
            if (type == null) writeInt(0) else {
                writeInt(1)
                type.writeToParcel(this, flags)
            }
            if (cost == null) writeInt(0) else {
                writeInt(1)
                writeInt(cost)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
