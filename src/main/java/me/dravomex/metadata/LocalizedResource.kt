/*
 * Holds one name in up to fourteen languages, keyed by two-letter language codes for
 * kotlinx.serialization and passable between Android components as a Parcelable. Only the English
 * name is required, and the rest default to null. Writing to and reading from a Parcel rely on one
 * fixed field order, so writeToParcel and the private Parcel constructor must change together.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalizedResource(
    @SerialName("en") val englishName: String,
    @SerialName("de") val germanName: String? = null,
    @SerialName("zh") val chineseName: String? = null,
    @SerialName("es") val spanishName: String? = null,
    @SerialName("fr") val frenchName: String? = null,
    @SerialName("pt") val portugueseName: String? = null,
    @SerialName("ja") val japaneseName: String? = null,
    @SerialName("it") val italianName: String? = null,
    @SerialName("ko") val koreanName: String? = null,
    @SerialName("th") val thaiName: String? = null,
    @SerialName("ru") val russianName: String? = null,
    @SerialName("tr") val turkishName: String? = null,
    @SerialName("id") val indonesianName: String? = null,
    @SerialName("hi") val hindiName: String? = null
) : Parcelable {

    /**
     * Reads the fourteen strings in exactly the order writeToParcel wrote them. The !! on the
     * first read throws if the English slot comes back null, while the other slots may be null.
     */
    private constructor(input: Parcel) : this(
        input.readString()!!,
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Labels each value with its serial key rather than its property name, for example en=Apple,
     * de=null.
     */
    override fun toString(): String =
        "LocalizedResource(en=$englishName, de=$germanName, zh=$chineseName, es=$spanishName, " +
            "fr=$frenchName, pt=$portugueseName, ja=$japaneseName, it=$italianName, ko=$koreanName, " +
            "th=$thaiName, ru=$russianName, tr=$turkishName, id=$indonesianName, hi=$hindiName)"

    /**
     * Reordering these writes without mirroring the change in the Parcel constructor would put
     * values under the wrong languages.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(englishName)
        output.writeString(germanName)
        output.writeString(chineseName)
        output.writeString(spanishName)
        output.writeString(frenchName)
        output.writeString(portugueseName)
        output.writeString(japaneseName)
        output.writeString(italianName)
        output.writeString(koreanName)
        output.writeString(thaiName)
        output.writeString(russianName)
        output.writeString(turkishName)
        output.writeString(indonesianName)
        output.writeString(hindiName)
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LocalizedResource> {

        override fun createFromParcel(input: Parcel): LocalizedResource = LocalizedResource(input)

        override fun newArray(size: Int): Array<LocalizedResource?> = arrayOfNulls(size)

    }
}
