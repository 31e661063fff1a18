/*
 * Defines twenty-four ranks, each holding an integer value from 1 to 24, and lets them be passed
 * in Android Parcels. A rank is written as its constant name and read back by name, while a
 * companion map turns an integer back into a rank.
 */
package me.dravomex.battle.matcher

import android.os.Parcel
import android.os.Parcelable

enum class Rank(val value: Int) : Parcelable {
    Rank1(1),

    Rank2(2),

    Rank3(3),

    Rank4(4),

    Rank5(5),

    Rank6(6),

    Rank7(7),

    Rank8(8),

    Rank9(9),

    Rank10(10),

    Rank11(11),

    Rank12(12),

    Rank13(13),

    Rank14(14),

    Rank15(15),

    Rank16(16),

    Rank17(17),

    Rank18(18),

    Rank19(19),

    Rank20(20),

    Rank21(21),

    Rank22(22),

    Rank23(23),

    Rank24(24);

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name, not the value, so createFromParcel must read a string and resolve it
        // with valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rank> = RankCreator()

        val byValue: Map<Int, Rank> = values().associateBy { it.value }

        /**
         * Returns null for a null argument or any integer outside 1..24, because the map holds
         * only the declared values.
         */
        fun fromValue(integer: Int?) = byValue[integer]
    }

    class RankCreator : Parcelable.Creator<Rank> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Rank?> = arrayOfNulls(size)
    }
}
