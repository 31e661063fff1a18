/*
 * Wraps a single Double so it can travel through a Parcel; writeToParcel writes only the value and
 * the creator reads it back with readDouble, so both sides must keep the same order and type.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class ParcelableDouble(
  val value: Double,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) =
    out.writeDouble(value)

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<ParcelableDouble> = ParcelableDoubleCreator()
  }

  class ParcelableDoubleCreator : Parcelable.Creator<ParcelableDouble> {

    override fun createFromParcel(parcel: Parcel): ParcelableDouble =
      ParcelableDouble(parcel.readDouble())

    override fun newArray(size: Int): Array<ParcelableDouble?> = arrayOfNulls(size)

  }

}
