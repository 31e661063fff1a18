/*
 * Lists the recap kinds, each decoded from its serial name and able to travel through a Parcel.
 * Each constant also carries an analytics name, which here equals its serial name. Parcelling
 * writes only the constant's name, so CREATOR reads it back with valueOf.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RecapType(private val analyticsName: String) : Parcelable {
    @SerialName(value = "joined_remote_raid_recap")
    JoinedRemoteRaid(analyticsName = "joined_remote_raid_recap"),

    @SerialName(value = "top_joined_raid_recap")
    TopJoinedRaid(analyticsName = "top_joined_raid_recap"),

    @SerialName(value = "top_hosted_raid_recap")
    TopHostedRaid(analyticsName = "top_hosted_raid_recap"),

    @SerialName(value = "top_raid_countries_recap")
    TopRaidCountries(analyticsName = "top_raid_countries_recap"),

    @SerialName(value = "pokemon_go_friends_recap")
    PokemonGoFriends(analyticsName = "pokemon_go_friends_recap"),

    @SerialName(value = "bounty_earned_recap")
    BountyEarned(analyticsName = "bounty_earned_recap"),

    @SerialName(value = "time_with_us_recap")
    TimeSpentWithUs(analyticsName = "time_with_us_recap");

    fun getAnalyticsName(): String {
        return analyticsName
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the Kotlin constant name rather than the serial or analytics name, because
     * createFromParcel resolves the value with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        // Restores the constant from the name written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<RecapType> = object : Parcelable.Creator<RecapType> {
            override fun createFromParcel(parcel: Parcel): RecapType {
                // A null string throws here at !!, and an unknown name throws in valueOf, so the
                // parcel must hold a name that writeToParcel wrote.
                return RecapType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RecapType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
