/*
 * Enumerates fixed level ranges, each with its server string, from and to bounds, and analytics
 * label; it is serialized by that string and parcelled by constant name.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LevelInterval(val serverValue: String, val from: Int, val to: Int, val analyticsName: String) : Parcelable {
    @SerialName("1-10") LEVEL_1_10("1-10", 1, 10, "1-10"),
    @SerialName("11-20") LEVEL_11_20("11-20", 11, 20, "11-20"),
    @SerialName("21-30") LEVEL_21_30("21-30", 21, 30, "21-30"),
    @SerialName("31-35") LEVEL_31_35("31-35", 31, 35, "31-35"),
    @SerialName("36-40") LEVEL_36_40("36-40", 36, 40, "36-40"),
    @SerialName("41-45") LEVEL_41_45("41-45", 41, 45, "41-45"),
    @SerialName("46-50") LEVEL_46_50("46-50", 46, 50, "46-50");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelInterval> = object : Parcelable.Creator<LevelInterval> {
            override fun createFromParcel(source: Parcel): LevelInterval = LevelInterval.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<LevelInterval?> = arrayOfNulls(size)
        }

        /**
         * Lookup by server string, so "36-40" gives LEVEL_36_40; any string not in the list gives
         * null.
         */
        val serverValueToInterval: Map<String, LevelInterval> = values().associateBy { it.serverValue }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the constant name. createFromParcel reads it back through valueOf, so both sides
     * depend on constant names staying the same.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeString(name) }
}
