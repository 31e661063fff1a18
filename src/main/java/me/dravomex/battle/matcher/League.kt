/*
 * Defines the three leagues, each with a numeric value and an analytics name, and makes them
 * Parcelable by writing only the constant's name. The companion object is also the Parcel creator
 * and offers a lookup by numeric value.
 */
package me.dravomex.battle.matcher

import android.os.Parcel
import android.os.Parcelable
import app.observable.StringResolver
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc

enum class League constructor(val value: Int, val analyticsName: String) : Parcelable
{
    Great(value = 1, analyticsName = "great"),
    Ultra(value = 2, analyticsName = "ultra"),
    Master(value = 3, analyticsName = "master");

    companion object CREATOR : Parcelable.Creator<League>
    {
        /**
         * Reads the name that writeToParcel wrote; a null or unknown string throws, so both sides
         * must stay in step.
         */
        override fun createFromParcel(parcel: Parcel): League = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<League?> = arrayOfNulls(size)

        private val byValue = values().associateBy { it.value }

        /**
         * A null or unmatched value returns null rather than throwing.
         */
        fun fromValue(value: Int?): League?
        {
            return byValue[value]
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
    }

    val icon: ResourceStringDesc get() = when (this)
    {
        Great -> StringResolver.resource(StringIds.greatLeague)
        Ultra -> StringResolver.resource(StringIds.ultraLeague)
        Master -> StringResolver.resource(StringIds.masterLeague)
    }
}
