/*
 * Enum of rank ranges, each with a lower and upper rank number. It is encoded by its @SerialName
 * string and can travel in a Bundle via Parcelize.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class RankInterval(
    val serverValue: String,
    val from: Int,
    val to: Int,
    val analyticsName: String,
) : Parcelable {
    @SerialName("1-5")
    RANK_1_5("1-5", 1, 5, "1-5"),

    @SerialName("6-10")
    RANK_6_10("6-10", 6, 10, "6-10"),

    @SerialName("11-15")
    RANK_11_15("11-15", 11, 15, "11-15"),

    @SerialName("16-20")
    RANK_16_20("16-20", 16, 20, "16-20"),

    /**
     * This is the only entry whose analyticsName differs from its serverValue.
     */
    @SerialName("21-24")
    RANK_21_24("21-24", 21, 24, "ace+"),
    ;

    companion object {
        /**
         * Built once from each entry's serverValue, so "6-10" gives RANK_6_10 and an unknown
         * string gives null from get.
         */
        val byServerValue = values().associateBy { it.serverValue }
    }
}
