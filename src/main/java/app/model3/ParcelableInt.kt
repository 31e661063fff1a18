/*
 * Wraps a single Int for Parcel transport; writeToParcel writes only the value and
 * ParcelableIntCreator reads it back with readInt, so both sides must change together.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class ParcelableInt(
  val value: Int,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(value)

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<ParcelableInt> = ParcelableIntCreator()
  }

  class ParcelableIntCreator : Parcelable.Creator<ParcelableInt> {

    override fun createFromParcel(parcel: Parcel): ParcelableInt =
      ParcelableInt(parcel.readInt())

    override fun newArray(size: Int): Array<ParcelableInt?> = arrayOfNulls(size)

  }

}
