/*
 * Holds one plan as decoded from JSON by kotlinx.serialization, with only the plan type required,
 * and lets it cross Android Parcel boundaries. writeToParcel and createFromParcel must handle
 * fields in the same order: id, then cost and oldCost, then the type's own string.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerPlan(
    @SerialName("plan_id")
    val id: Int,
    val cost: Int? = null,
    @SerialName("old_cost")
    val oldCost: Int? = null,
    @SerialName("plan_type")
    val type: FriendshipTrackerPlanType,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FriendshipTrackerPlan> {
        override fun createFromParcel(parcel: Parcel): FriendshipTrackerPlan {
            // Each nullable Int is read as a presence flag, and its value is read only when the
            // flag is not 0.
            return FriendshipTrackerPlan(
                id = parcel.readInt(),
                cost = if (parcel.readInt() == 0) null else parcel.readInt(),
                oldCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = FriendshipTrackerPlanType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FriendshipTrackerPlan?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // A null cost writes one int (0), while a cost of 250 writes two (1, 250).
            if (cost == null) writeInt(0) else {
                writeInt(1)
                writeInt(cost)
            }
            if (oldCost == null) writeInt(0) else {
                writeInt(1)
                writeInt(oldCost)
            }
            // The type goes last and carries no flag because it cannot be null.
            type.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
